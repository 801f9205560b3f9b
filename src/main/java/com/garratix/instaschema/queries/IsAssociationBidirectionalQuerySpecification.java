package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Query specification of the {@link AssociationBidirectionalQuery} pattern.
 */
@SuppressWarnings("all")
public final class IsAssociationBidirectionalQuerySpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  /**
   * The constructor is package-private, so only the holder creates this object.
   */
  IsAssociationBidirectionalQuerySpecification() {
    // Wraps AssociationBidirectionalQuery's shared instance.
    super(AssociationBidirectionalQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   */
  public static IsAssociationBidirectionalQuerySpecification instance() {
    // Only the first failed initialization arrives as ExceptionInInitializerError. Later reads
    // throw NoClassDefFoundError, which this catch does not convert.
    try{
        // Holder field read triggers lazy class initialization.
        return AssociationBidirectionalQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // Failures during holder initialization surface as a query exception.
        throw processInitializerError(err);
    }
  }
}
