/*
 * Loading this class prepares slotFunctions once, through its static initializers.
 */
package com.garratix.instaschema.matchers;

class QueryInitializer {
  static final CustomizationEndpointTypesQuerySpecification slotFunctions = new CustomizationEndpointTypesQuerySpecification();

  /**
   * Declared after slotFunctions, so that field is already set when initialize runs; the stored
   * value is always null.
   */
  private static final Object initialized = initialize();

  private QueryInitializer() {
  }

  public static Object initialize() {
    slotFunctions.ensureInitializedInternalSneaky();
    return null;
  }
}
