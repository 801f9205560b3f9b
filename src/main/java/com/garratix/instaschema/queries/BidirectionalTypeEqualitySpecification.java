/*
 * Wraps the BidirectionalTypeEqualityQuery singleton as a private query specification, handed out
 * lazily through BidirectionalTypeEqualitySpecificationHolder.
 */
package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * A private query specification wrapping {@link BidirectionalTypeEqualityQuery}.
 * 
 */
@SuppressWarnings("all")
public final class BidirectionalTypeEqualitySpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  /**
   * Package-private, so the holder class in this package can create the single instance.
   */
  BidirectionalTypeEqualitySpecification() {
    super(BidirectionalTypeEqualityQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static BidirectionalTypeEqualitySpecification instance() throws ViatraQueryException {
    try{
    	return BidirectionalTypeEqualitySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// A failure while initializing the holder class surfaces as ExceptionInInitializerError,
    	// which processInitializerError converts into the thrown exception.
    	throw processInitializerError(err);
    }
  }
}
