package com.garratix.instaschema.matchers;

/**
 * Container class that ensures that the pattern query specification is always non-null, even during the initialization
 * of classes during the bootstrap of the query specification.
 * 
 */
@SuppressWarnings("all")
class SuperClassOrSelfQuerySpecificationHolder {
  /**
   * Singleton instance of the query specification
   */
  final static SuperClassOrSelfQuerySpecification specification = new SuperClassOrSelfQuerySpecification();
  
  /**
   * Not instantiable; exists only for its static initialization.
   */
  private SuperClassOrSelfQuerySpecificationHolder() {
  }
  
  public static Object ensureInitialized() {
    // Forces the pattern to be built now, so loading errors appear when instance() is first
    // called.
    specification.ensureInitializedInternalSneaky();
    return null;
  }
  
  /**
   * Forces the specification to be initialized when this class is loaded.
   */
  private static final Object initializer = ensureInitialized();
}
