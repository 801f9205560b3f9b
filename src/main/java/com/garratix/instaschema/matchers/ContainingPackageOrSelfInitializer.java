package com.garratix.instaschema.matchers;

/**
 * Holds the singleton instance of the query specification, created on first access.
 */
class ContainingPackageOrSelfInitializer {
  /**
   * Creating this specification builds its query definition as well.
   */
  static final ContainingPackageOrSelfSpecification INSTANCE = new ContainingPackageOrSelfSpecification();
  
  /**
   * Forces initialization while the class loads.
   */
  private static final Object sentinel = ensureInitialized();
  
  private ContainingPackageOrSelfInitializer() {
  }
  
  /**
   * Statically initializes the query specification.
   */
  public static Object ensureInitialized() {
    // Errors here appear to callers as ExceptionInInitializerError.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
