package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * The constructor passes BidirectionalAssociationTypesQuery.INSTANCE, not
 * AssociationRoleTypesQuery.
 */
public final class AssociationRoleTypesSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  AssociationRoleTypesSpecification() {
    super(com.garratix.instaschema.queries.BidirectionalAssociationTypesQuery.INSTANCE);
  }
   /**
    * @see QuerySpecification
    */
  public static AssociationRoleTypesSpecification getInstance() {
    try{
        // The value is read from QueryGroupHolder.queryGroup. An error in that holder's static
        // initializer is caught below.
        return QueryGroupHolder.queryGroup;
    } catch (ExceptionInInitializerError ex) {
        throw processInitializerError(ex);
    }
  }
  
}
