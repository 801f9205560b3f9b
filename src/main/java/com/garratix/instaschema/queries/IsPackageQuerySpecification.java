/*
 * Public specification for the isPackage pattern wrapping IsPackageQuery.INSTANCE; getInstance
 * returns the holder's singleton, which is built on first access.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Query specification of the isPackage pattern, backed by {@link IsPackageQuery}.
 */
@SuppressWarnings("all")
public final class IsPackageQuerySpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  IsPackageQuerySpecification() {
    super(IsPackageQuery.INSTANCE);
  }
  
  public static IsPackageQuerySpecification getInstance() {
    try{
    	return IsPackageQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// An initialization failure in the holder is converted by processInitializerError.
    	throw processInitializerError(err);
    }
  }
}
