package com.garratix.instaschema.matchers;

/**
 * Holder class for the specification singleton; JVM class loading makes its creation lazy and
 * thread-safe.
 */
class IncorrectSourceMultiplicityQuerySpecificationHolder {
	  /**
	   * Singleton instance of the query specification.
	   */
	  static final IncorrectSourceMultiplicityQuerySpecification INSTANCE = new IncorrectSourceMultiplicityQuerySpecification();

	  /**
	   * Makes sure the singleton is initialized as soon as this holder class is loaded.
	   */
	  private static final Object initializer = initialize();

	  /**
	   * Not instantiable; only the static members are used.
	   */
	  private IncorrectSourceMultiplicityQuerySpecificationHolder() {}

	  /**
	   * Runs during class initialization; failures reach getInstance as
	   * ExceptionInInitializerError.
	   */
	  public static Object initialize() {    
	    INSTANCE.ensureInitializedInternalSneaky();    
	    return null;
	  }
}
