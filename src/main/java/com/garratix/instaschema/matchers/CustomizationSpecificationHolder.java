/*
 * Creates the customization specification and initializes it when this class first loads.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class CustomizationSpecificationHolder {
  static final CustomizationQuerySpecification SPECIFICATION = new CustomizationQuerySpecification();
  
  /**
   * Must stay below SPECIFICATION: static fields initialize in textual order, and otherwise
   * initialize() would see null.
   */
  private static final Object initializationMarker = initialize();
  
  private CustomizationSpecificationHolder() {
  }
  
  public static Object initialize() {
    SPECIFICATION.ensureInitializedInternalSneaky();
    return null;
  }
}
