/*
 * Holds one CustomizationEndpointTypesWithInheritanceQuerySpecification, which is created and
 * initialized internally when the class loads.
 */
package com.garratix.instaschema.matchers;

class PossibleOwningTypesMatchHolder {
  final static CustomizationEndpointTypesWithInheritanceQuerySpecification instance = new CustomizationEndpointTypesWithInheritanceQuerySpecification();
  
  /**
   * Declared after instance, so instance is already assigned when this runs.
   */
  private final static Object initializationSentinel = ensureInitialized();
  
  private PossibleOwningTypesMatchHolder() {
  }
  
  public static Object ensureInitialized() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
