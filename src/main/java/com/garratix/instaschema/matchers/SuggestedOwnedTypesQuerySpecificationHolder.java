package com.garratix.instaschema.matchers;

/**
 * Container class that ensures that the pattern query specification is always non-null, even during the initialization
 * of classes during the bootstrap of the query specification.
 * 
 */
@SuppressWarnings("all")
class SuggestedOwnedTypesQuerySpecificationHolder {
  /**
   * Singleton instance of the query specification
   */
  final static SuggestedOwnedTypesQuerySpecification specification = new SuggestedOwnedTypesQuerySpecification();
  
  /**
   * Not instantiable; exists only for its static initialization.
   */
  private SuggestedOwnedTypesQuerySpecificationHolder() {
  }
  
  public static Object ensureInitialized() {
    // Initializing inside this class initializer means a failure arrives as
    // ExceptionInInitializerError in instance().
    specification.ensureInitializedInternalSneaky();
    return null;
  }
  
  /**
   * Forces the specification to be initialized when this class is loaded.
   */
  private static final Object initializer = ensureInitialized();
}
