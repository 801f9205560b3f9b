/*
 * Wraps the stereotype query as a singleton specification; instance() returns the holder's copy,
 * whose first access creates and initializes it.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

public final class AssociationStereotypeSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  AssociationStereotypeSpecification() {
    super(com.garratix.instaschema.queries.AssociationStereotypeQuery.INSTANCE);
  }
   /**
    * @see QuerySpecification
    */
  public static AssociationStereotypeSpecification instance() {
    try{
        return AssociationStereotypeSpecificationHolder.instance;
    } catch (ExceptionInInitializerError ex) {
        throw processInitializerError(ex);
    }
  }
  
}
