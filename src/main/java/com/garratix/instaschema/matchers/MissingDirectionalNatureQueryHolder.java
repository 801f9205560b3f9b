/*
 * Creates the specification singleton when this class loads, then initializes it; instance is
 * declared first because initialize reads it.
 */
package com.garratix.instaschema.matchers;

class MissingDirectionalNatureQueryHolder {
  static final MissingDirectionalNatureQuerySpecification instance = new MissingDirectionalNatureQuerySpecification();
  /**
   * Initializes the specification when this holder class is loaded.
   */
  private static final Object initialized = initialize();

  private MissingDirectionalNatureQueryHolder() {
    super();
  }

  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
