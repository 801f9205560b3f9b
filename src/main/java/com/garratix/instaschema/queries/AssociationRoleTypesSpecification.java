package com.garratix.instaschema.queries;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPrivateEMFQuerySpecification;

/**
 * Query specification of the {@link AssociationRoleTypesQuery} pattern, called by {@link DirectedAssociationTypes}.
 */
@SuppressWarnings("all")
public final class AssociationRoleTypesSpecification extends BaseGeneratedPrivateEMFQuerySpecification {
  AssociationRoleTypesSpecification() {
    // DirectedAssociationTypes calls this as its first pattern.
    super(AssociationRoleTypesQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   */
  public static AssociationRoleTypesSpecification instance() {
    try{
        // Holder access defers creation until first use.
        return QuerySpecificationHolder.queryInstance;
    } catch (ExceptionInInitializerError err) {
        // Class-init failures are rethrown as a query exception.
        throw processInitializerError(err);
    }
  }
}
