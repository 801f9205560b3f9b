/*
 * Lazily creates and initializes the stereotype specification on first access; instance must stay
 * declared above initialized, which dereferences it.
 */
package com.garratix.instaschema.queries;

class AssociationStereotypeSpecificationHolder {
  private AssociationStereotypeSpecificationHolder() {
  }
  
  static final AssociationStereotypeSpecification instance = new AssociationStereotypeSpecification();
  
  private static final Object initialized = initialize();
  
  public static Object initialize() {
    instance.ensureInitializedInternalSneaky();
    return null;
  }
}
