/*
 * Gathers 25 query specifications into one pattern group so they can be handled together on a
 * query engine. instance() lazily creates the single group. Its constructor registers each
 * specification by calling that specification's own static accessor. Some of these accessors
 * return private specifications, such as DirectedAssociationTypes and HasContainingStereotype,
 * which other patterns in the group call. Registering them here puts them in the group with the
 * patterns that use them.
 */
package com.garratix.instaschema.queries;

import com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification;
import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification;
import com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification;
import com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification;
import com.garratix.instaschema.matchers.IsSchemaCustomizationUndirectedQuerySpecification;
import com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification;
import com.garratix.instaschema.matchers.MissingDirectionalNatureQuerySpecification;
import com.garratix.instaschema.queries.DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification;
import com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification;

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
    // The first call builds the group; later calls return the same object.
    if (INSTANCE == null) {
    	INSTANCE = new SchemaPatternGroup();
    }
    return INSTANCE;
  }
  
  /**
   * Stays null until instance() is first called.
   */
  private static SchemaPatternGroup INSTANCE;
  
  /**
   * Each accessor call may load and initialize its specification here; an initialization failure
   * surfaces as a runtime exception from the accessor and aborts group construction.
   */
  private SchemaPatternGroup() {
    querySpecifications.add(DependencyTargetTypeErrorQuerySpecification.instance());
    querySpecifications.add(DependencySourceTypeErrorQuerySpecification.instance());
    querySpecifications.add(CheckDependencyTargetTypeSpecification.instance());
    querySpecifications.add(CheckDependencySourceTypeSpecification.instance());
    querySpecifications.add(BidirectionalAssociationTypeErrorQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationTypeErrorQuerySpecification.getInstance());
    querySpecifications.add(MissingBidirectionalNatureErrorQuerySpecification.getInstance());
    querySpecifications.add(MissingDirectionalNatureQuerySpecification.getInstance());
    querySpecifications.add(CheckDirectedAssociationEndPointTypesSpec.getInstance());
    querySpecifications.add(CheckBidirectionalAssociationEndPointTypesSpecification.instance());
    querySpecifications.add(BidirectionalAssociationTypesSpecification.getInstance());
    querySpecifications.add(DirectedAssociationTypesSpecification.getSpecification());
    querySpecifications.add(BidirectionalTypeEqualitySpecification.instance());
    querySpecifications.add(AssociationRoleTypesSpecification.instance());
    querySpecifications.add(IsAssociationBidirectionalQuerySpecification.instance());
    querySpecifications.add(MissingAttributeTagValueSpecification.getInstance());
    querySpecifications.add(InvalidContainmentQuerySpecification.instance());
    // Its body calls PossibleOwningTypes, which is not among the specifications registered here.
    querySpecifications.add(HasContainingStereotypeSpecification.instance());
    querySpecifications.add(IsPackageQuerySpecification.getInstance());
    querySpecifications.add(IsSchemaCustomizationUndirectedQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationTargetMultiplicityValueEqualsQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationOwnerMultiplicityValueEqualsQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(BidirectionalAssociationTargetMultiplicityErrorSpecification.getInstance());
  }
}
