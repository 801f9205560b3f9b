/*
 * Holds the one PossibleOwningTypesQuerySpecification and runs its internal initialization when
 * the class loads.
 */
package com.garratix.instaschema.matchers;

class PossibleOwningTypesQuerySpecificationHolder {
  final static PossibleOwningTypesQuerySpecification instance = new PossibleOwningTypesQuerySpecification();
  
  /**
   * Declared after instance, so instance is already assigned when this runs.
   */
  private final static Object initializationSentinel = ensureInitialized();
  
  private PossibleOwningTypesQuerySpecificationHolder() {
  }
  
  public static Object ensureInitialized() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
