package com.garratix.instaschema.queries;

/**
 * Holds the lazily initialized {@link IsPackageQuerySpecification} singleton.
 */
@SuppressWarnings("all")
class IsPackageQuerySpecificationHolder {
  static final IsPackageQuerySpecification INSTANCE = new IsPackageQuerySpecification();
  
  /**
   * Runs on first access to the holder, so INSTANCE is initialized before any caller sees it.
   */
  private static final Object initialized = initialize();
  
  /**
   * Ensures that the singleton instance of the query specification is initialized.
   */
  public static Object initialize() {
    INSTANCE.ensureInitializedInternalSneaky();
    // The return value only serves the static field initializer.
    return null;
  }
}
