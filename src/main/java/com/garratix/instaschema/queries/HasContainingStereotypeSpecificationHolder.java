package com.garratix.instaschema.queries;

/**
 * Holder of the {@link HasContainingStereotypeSpecification} singleton, initialized when the class is loaded.
 */
@SuppressWarnings("all")
class HasContainingStereotypeSpecificationHolder {
  /**
   * Built at class load; reached through HasContainingStereotypeSpecification.instance.
   */
  static final HasContainingStereotypeSpecification specification = new HasContainingStereotypeSpecification();

 public static Object ensureInitialized() {
       specification.ensureInitializedInternalSneaky();
       return null;
 }

 @SuppressWarnings("unused")
private static final Object initializedValue = ensureInitialized();

  private HasContainingStereotypeSpecificationHolder() {
  }
}
