package com.garratix.instaschema.matchers;

/**
 * Holds the singleton instance of the query specification, created on first access.
 */
class CustomizationTargetSetInitializer {
  /**
   * Creating this specification builds its query definition as well.
   */
  static final CustomizationTargetSetSpecification INSTANCE = new CustomizationTargetSetSpecification();
  
  /**
   * Forces initialization while the class loads, before INSTANCE is handed out.
   */
  private static final Object sentinel = ensureInitialized();
  
  private CustomizationTargetSetInitializer() {
  }
  
  /**
   * Statically initializes the query specification.
   */
  public static Object ensureInitialized() {
    // Failures here surface as ExceptionInInitializerError on first access.
    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
