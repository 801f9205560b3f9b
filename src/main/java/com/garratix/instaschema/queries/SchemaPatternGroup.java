package com.garratix.instaschema.queries;

import com.garratix.instaschema.matchers.AssociationMultiplicitySpecification;
import com.garratix.instaschema.matchers.AssociationStereotypeQuerySpecification;
import com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification;
import com.garratix.instaschema.matchers.IsSchemaCustomizationUndirectedQuerySpecification;
import com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification;
import com.garratix.instaschema.matchers.MissingBidirectionalNatureQuerySpecification;
import com.garratix.instaschema.queries.PrivateQuerySpecification;
import com.garratix.instaschema.matchers.StereotypedAssociationSpecification;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * A pattern group formed of the schema query specifications.
 */
@SuppressWarnings("all")
public final class SchemaPatternGroup extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * 
   * @return the singleton instance of the group
   * 
   */
  public static SchemaPatternGroup instance() {
    // Lazy creation is unsynchronized; concurrent first calls may build separate groups, so call
    // this from one thread first.
    if (INSTANCE == null) {
    	INSTANCE = new SchemaPatternGroup();
    }
    return INSTANCE;
  }
  
  private static SchemaPatternGroup INSTANCE;
  
  private SchemaPatternGroup() {
    // Each instance call may initialize its query at this point; any of them failing aborts group
    // construction.
    querySpecifications.add(DependencyTargetTypeErrorQuerySpecification.instance());
    querySpecifications.add(DependencySourceTypeErrorQuerySpecification.instance());
    querySpecifications.add(GeneratedQuerySpecification.instance());
    querySpecifications.add(CheckDependencySourceTypeSpecification.instance());
    querySpecifications.add(AssociationStereotypeQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationTypeErrorQuerySpecification.getInstance());
    querySpecifications.add(StereotypedAssociationSpecification.getInstance());
    querySpecifications.add(MissingBidirectionalNatureQuerySpecification.getInstance());
    querySpecifications.add(CheckDirectedAssociationEndPointTypesSpec.getInstance());
    querySpecifications.add(CheckBidirectionalAssociationEndPointTypesSpecification.instance());
    querySpecifications.add(BidirectionalAssociationTypesSpecification.getInstance());
    // This entry uses a specification method rather than instance, unlike the others.
    querySpecifications.add(ElementInitQuery.getSpecification());
    querySpecifications.add(BidirectionalTypeEqualitySpecification.instance());
    // Registers the query called by DirectedAssociationTypes, so it is prepared along with the
    // group.
    querySpecifications.add(AssociationRoleTypesSpecification.instance());
    querySpecifications.add(AuxiliaryQuerySpecification.instance());
    querySpecifications.add(MissingAttributeTagValueSpecification.getInstance());
    querySpecifications.add(InvalidContainmentQuerySpecification.instance());
    querySpecifications.add(HasContainingStereotypeSpecification.instance());
    querySpecifications.add(IsPackageQuerySpecification.getInstance());
    querySpecifications.add(IsSchemaCustomizationUndirectedQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationMultiplicitySpecification.getInstance());
    querySpecifications.add(PrivateQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(AssociationMultiplicitySpecification.getInstance());
  }
}
