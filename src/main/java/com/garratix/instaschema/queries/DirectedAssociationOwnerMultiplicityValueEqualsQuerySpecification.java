/*
 * Public specification wrapper around
 * DirectedAssociationOwnerMultiplicityValueEqualsQuery.INSTANCE. getInstance reads
 * QueryInitializer.querySpecification, so that class's static initialization runs on first access,
 * and any error it raises is converted by processInitializerError.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

@SuppressWarnings("all")
public final class DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification() {
    super(DirectedAssociationOwnerMultiplicityValueEqualsQuery.INSTANCE);
  }
  
  public static DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification getInstance() {
    try{
    	return QueryInitializer.querySpecification;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
}
