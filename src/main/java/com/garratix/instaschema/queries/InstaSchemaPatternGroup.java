/*
 * Gathers eleven query specifications into one VIATRA pattern group so they can be prepared on a
 * query engine together. getInstance creates the group on its first call and returns that same
 * object afterwards. The private constructor fills querySpecifications by asking each
 * specification for its own singleton.
 */
package com.garratix.instaschema.queries;

import com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification;
import com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification;
import com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification;
import com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification;
import com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification;
import com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification;
import com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification;
import com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification;
import com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * Pattern group of the query specifications registered in the constructor.
 * 
 */
@SuppressWarnings("all")
public final class InstaSchemaPatternGroup extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * 
   */
  public static InstaSchemaPatternGroup getInstance() {
    // Nothing is built until the first call, and every later call reuses the stored group.
    if (INSTANCE == null) {
    	INSTANCE = new InstaSchemaPatternGroup();
    }
    return INSTANCE;
  }
  
  /**
   * Holds the group once it is created; it stays null until getInstance first runs.
   */
  private static InstaSchemaPatternGroup INSTANCE;
  
  private InstaSchemaPatternGroup() {
    // Each call returns that specification's shared instance, so the group holds no copies; the
    // two unimported names below resolve within this package.
    querySpecifications.add(MultipleCustomizationErrorQuerySpecification.getInstance());
    querySpecifications.add(MultipleCustomizationWarningQuerySpecification.getInstance());
    querySpecifications.add(MissingTargetStereotypeQuerySpecification.instance());
    querySpecifications.add(MistypedTargetStereotypeQuerySpecification.instance());
    querySpecifications.add(MissingSuggestedOwnedTypeQuerySpecification.instance());
    querySpecifications.add(MissingPossibleOwningTypeSpecification.instance());
    querySpecifications.add(MultiplicityNotOnAssociationsQuerySpecification.instance());
    querySpecifications.add(CustomizationStereotypeOfNonAssociationsSpec.getInstance());
    querySpecifications.add(IncorrectSourceMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(IncorrectTargetMultiplicityStereotypeQuerySpecification.getInstance());
    querySpecifications.add(AssociationStereotypeSpecification.instance());
  }
}
