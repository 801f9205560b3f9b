package com.garratix.instaschema.matchers;

/**
 * Holds the singleton instance of the query specification, created on first access.
 */
class ContainingPackageInitializer {
  /**
   * Creating this specification builds its query definition as well.
   */
  static final ContainingPackageSpecification INSTANCE = new ContainingPackageSpecification();
  
  /**
   * Runs during class loading, so INSTANCE is ready on first read.
   */
  private static final Object sentinel = ensureInitialized();
  
  private ContainingPackageInitializer() {
  }
  
  /**
   * Statically initializes the query specification.
   */
  public static Object ensureInitialized() {
    // Errors here surface as ExceptionInInitializerError.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
