package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * A private query specification wrapping {@link CheckBidirectionalAssociationEndPointTypesQuery}.
 * 
 */
@SuppressWarnings("all")
public final class CheckBidirectionalAssociationEndPointTypesSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  /**
   * Wraps the CheckBidirectionalAssociationEndPointTypesQuery singleton.
   */
  CheckBidirectionalAssociationEndPointTypesSpecification() {
    // The constructor is package-private, so only the holder creates this object. Reading INSTANCE
    // initializes the query class first.
    super(CheckBidirectionalAssociationEndPointTypesQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static CheckBidirectionalAssociationEndPointTypesSpecification instance() throws ViatraQueryException {
    // Only the first failed initialization arrives as ExceptionInInitializerError. Later reads of
    // the holder throw NoClassDefFoundError, which this catch does not convert.
    try{
    	// Reads a static field, so CheckBidirectionalAssociationEndPointTypesHolder's class initialisation runs on first call; an
    	// error there arrives as ExceptionInInitializerError.
    	return CheckBidirectionalAssociationEndPointTypesHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	// Converts the initialiser error into the checked ViatraQueryException declared by this
    	// method.
    	throw processInitializerError(err);
    }
  }
}
