/*
 * Lazily creates and initializes the role-types specification on first access; queryInstance must
 * stay above initialized, which uses it.
 */
package com.garratix.instaschema.queries;

class QuerySpecificationHolder {
  private QuerySpecificationHolder() {
  }
  
  static final AssociationRoleTypesSpecification queryInstance = new AssociationRoleTypesSpecification();
  
  private static final Object initialized = initialize();
  
  public static Object initialize() {
    queryInstance.ensureInitializedInternalSneaky();
    return null;
  }
}
