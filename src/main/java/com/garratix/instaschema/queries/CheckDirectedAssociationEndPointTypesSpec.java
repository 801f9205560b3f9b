/*
 * Public wrapper exposing the CheckDirectedAssociationEndPointTypes query, with getInstance
 * returning the holder's singleton.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

@SuppressWarnings("all")
public final class CheckDirectedAssociationEndPointTypesSpec extends BaseGeneratedPrivateEMFQuerySpecification {
  CheckDirectedAssociationEndPointTypesSpec() {
    super(CheckDirectedAssociationEndPointTypes.INSTANCE);
  }
  
  public static CheckDirectedAssociationEndPointTypesSpec getInstance() {
    try{
    	return CheckDirectedAssociationEndPointTypesHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Errors from the holder's static initialization arrive here and are converted by
    	// processInitializerError.
    	throw processInitializerError(err);
    }
    
  }
}
