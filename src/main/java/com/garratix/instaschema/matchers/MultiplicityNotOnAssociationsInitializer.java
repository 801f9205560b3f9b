package com.garratix.instaschema.matchers;

/**
 * Holds the query specification instance and initializes it on first reference.
 * 
 */
@SuppressWarnings("all")
final class MultiplicityNotOnAssociationsInitializer {
  /**
   * Built when the holder first loads; instance() triggers that load.
   */
  static final MultiplicityNotOnAssociationsQuerySpecification INSTANCE = new MultiplicityNotOnAssociationsQuerySpecification();

  /**
   * Runs once at class load so the specification is ready before first use.
   */
  private static final Object initialized = initialize();

  private MultiplicityNotOnAssociationsInitializer() {
    // prevent instantiation
  }

  public static Object initialize() {    INSTANCE.ensureInitializedInternalSneaky();
    return null;
  }
}
