/*
 * Creates the specification singleton when this class loads, then initializes it; instance is
 * declared first because initialize reads it.
 */
package com.garratix.instaschema.matchers;

class MissingPossibleOwningTypeSpecificationHolder {
  static final MissingPossibleOwningTypeSpecification instance = new MissingPossibleOwningTypeSpecification();
  /**
   * Initializes the specification when this holder class is loaded.
   */
  private static final Object initialized = initialize();

  private MissingPossibleOwningTypeSpecificationHolder() {
    super();
  }

  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
