/*
 * Public query specification whose getInstance returns the single instance created on first use by
 * QueryGroupHolder.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * The constructor passes BidirectionalAssociationTypesQuery.INSTANCE.
 */
public final class BidirectionalAssociationTypesSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  BidirectionalAssociationTypesSpecification() {
    super(com.garratix.instaschema.queries.BidirectionalAssociationTypesQuery.INSTANCE);
  }
   /**
    * @see QuerySpecification
    */
  public static BidirectionalAssociationTypesSpecification getInstance() {
    try{
        return QueryGroupHolder.queryGroup;
    } catch (ExceptionInInitializerError ex) {
        // An ExceptionInInitializerError from initializing the holder class is converted by
        // processInitializerError into the thrown exception.
        throw processInitializerError(ex);
    }
  }
  
}
