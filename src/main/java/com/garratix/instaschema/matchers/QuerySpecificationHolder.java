/*
 * Creates a CustomizationEndpointTypesQuerySpecification, keeps it in specification, and
 * initializes it when this class first loads.
 */
package com.garratix.instaschema.matchers;

@SuppressWarnings("all")
class QuerySpecificationHolder {
  static final CustomizationEndpointTypesQuerySpecification specification = new CustomizationEndpointTypesQuerySpecification();
  
  /**
   * Must follow specification, because static fields are initialized in textual order.
   */
  private static final Object initializationMarker = initialize();
  
  private QuerySpecificationHolder() {
  }
  
  public static Object initialize() {
    specification.ensureInitializedInternalSneaky();
    return null;
  }
}
