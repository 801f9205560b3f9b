package com.garratix.instaschema.matchers;

/**
 * Holds the query specification instance and initializes it on first reference.
 * 
 */
@SuppressWarnings("all")
final class MultipleCustomizationWarningInitializer {
  /**
   * Created when the class is first loaded, before initialize runs, so the instance exists when it
   * is initialized.
   */
  static final MultipleCustomizationWarningQuerySpecification INSTANCE = new MultipleCustomizationWarningQuerySpecification();

  /**
   * Forces initialization during class loading, once per JVM.
   */
  private static final Object initialized = initialize();

  private MultipleCustomizationWarningInitializer() {
    // prevent instantiation
  }

  public static Object initialize() {    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
