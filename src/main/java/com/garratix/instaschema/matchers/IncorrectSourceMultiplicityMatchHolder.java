package com.garratix.instaschema.matchers;

/**
 * Holder class that creates and initializes the shared specification instance on first access,
 * relying on JVM class-loading to make creation thread-safe.
 */
class IncorrectSourceMultiplicityMatchHolder {
	  /**
	   * Singleton instance of the query specification.
	   */
	  static final IdPropertyEqualityErrorQuerySpecification INSTANCE = new IdPropertyEqualityErrorQuerySpecification();

	  /**
	   * Makes sure the singleton is initialized as soon as this holder class is loaded.
	   */
	  private static final Object initializer = initialize();

	  /**
	   * Not instantiable; only the static members are used.
	   */
	  private IncorrectSourceMultiplicityMatchHolder() {}

	  /**
	   * Runs during class initialization; any exception thrown here surfaces to callers as
	   * ExceptionInInitializerError.
	   */
	  public static Object initialize() {    
	    INSTANCE.ensureInitializedInternalSneaky();    
	    return null;
	  }
}
