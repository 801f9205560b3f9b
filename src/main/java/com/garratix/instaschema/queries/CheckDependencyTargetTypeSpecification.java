package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Query specification of the {@link CheckDependencyTargetType} pattern.
 */
@SuppressWarnings("all")
public final class CheckDependencyTargetTypeSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  /**
   * The constructor is package-private, so only the holder creates this object.
   */
  CheckDependencyTargetTypeSpecification() {
    super(CheckDependencyTargetType.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static CheckDependencyTargetTypeSpecification instance() {
    try{
    	// The holder initializes once, on the first read. Every later call returns the same
    	// object.
    	return CheckDependencyTargetTypeHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
}
