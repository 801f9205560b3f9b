/*
 * Public wrapper exposing the CustomizationStereotypeOfNonAssociations query, with getInstance
 * returning the holder's singleton.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

@SuppressWarnings("all")
public final class CustomizationStereotypeOfNonAssociationsSpec extends BaseGeneratedPrivateEMFQuerySpecification {
  CustomizationStereotypeOfNonAssociationsSpec() {
    super(CustomizationStereotypeOfNonAssociations.INSTANCE);
  }
  
  public static CustomizationStereotypeOfNonAssociationsSpec getInstance() {
    try{
    	return CustomizationStereotypeOfNonAssociationsHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Errors from the holder's static initialization arrive here and are converted by
    	// processInitializerError.
    	throw processInitializerError(err);
    }
    
  }
}
