package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Query specification of the {@link HasContainingStereotype} pattern.
 */
@SuppressWarnings("all")
public final class HasContainingStereotypeSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  HasContainingStereotypeSpecification() {
    super(HasContainingStereotype.instance);
  }

  /**
   * @return the singleton instance of the query specification
   */
  public static HasContainingStereotypeSpecification instance() {
    try{
        // Reading the holder field triggers lazy, thread-safe class-load initialization.
        return HasContainingStereotypeSpecificationHolder.specification;
    } catch (ExceptionInInitializerError err) {
        // Initialization failures surface as ExceptionInInitializerError here and are converted to
        // a query exception.
        throw processInitializerError(err);
    }
  }
}
