package com.garratix.instaschema.matchers;

/**
 * Holds the singleton instance of the query specification, created on first access.
 */
class ClassifierPackageHierarchyInitializer {
  /**
   * Creating this specification builds its query definition as well.
   */
  static final ClassifierPackageQuerySpecification INSTANCE = new ClassifierPackageQuerySpecification();
  
  /**
   * Runs ensureInitialized during class loading, so INSTANCE is fully initialized before any
   * caller reads it.
   */
  private static final Object sentinel = ensureInitialized();
  
  private ClassifierPackageHierarchyInitializer() {
  }
  
  /**
   * Statically initializes the query specification.
   */
  public static Object ensureInitialized() {
    // Failures here surface as ExceptionInInitializerError on first access to this class.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
