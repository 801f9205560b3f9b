/*
 * Gathers nine InstaSchema query specifications into one lazily built singleton group, so a VIATRA
 * Query engine can prepare all of them together. getInstance builds the group once and its
 * constructor registers the specifications. Paired accessors then return each specification, or
 * ask the matcher class for its matcher in an engine the caller supplies. The class itself stores
 * only the singleton reference and keeps no engine.
 */
package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * A pattern group of InstaSchema query specifications.
 * 
 * <p>Use the static instance to prepare a VIATRA Query engine for matching all patterns of the group at once.
 * 
 */
public final class InstaSchemaPatternGroup3 extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * @return the singleton instance of the group
   */
  public static InstaSchemaPatternGroup3 getInstance() {
    // The first call builds and stores the group, and every later call returns the stored object,
    // so the specification list is filled only once.
    if (INSTANCE == null) {
    	INSTANCE = new InstaSchemaPatternGroup3();
    }
    return INSTANCE;
  }
  
  /**
   * Null until the first getInstance call; nothing in this class resets it afterwards.
   */
  private static InstaSchemaPatternGroup3 INSTANCE;
  
  /**
   * Private, so instances come only from getInstance. Each add puts one specification into the
   * querySpecifications collection inherited from BaseGeneratedPatternGroup, which is what the
   * group reports as its specifications when an engine is prepared with it.
   */
  private InstaSchemaPatternGroup3() {
    // Each specification is read through the static accessor its class offers, either getInstance
    // or instance, so the accessor name differs from line to line.
    querySpecifications.add(com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification.getInstance());
  }
  
  /**
   * Returns the same specification that the constructor registered first, read straight from its
   * class rather than from the group's list.
   */
  public com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification getMultipleCustomizationErrorSpecification() {
    return com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification.getInstance();
  }
  
  /**
   * The group caches no matchers. Each call passes the given engine to the matcher class's static
   * lookup, whose name varies between getInstance, on and getOrCreate.
   */
  public MultipleCustomizationErrorMatcher getMultipleCustomizationErrorMatcher(ViatraQueryEngine engine) {
        return MultipleCustomizationErrorMatcher.getInstance(engine);
  }
  
  public com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification getMultipleCustomizationWarningSpecification() {
    return com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification.getInstance();
  }
  
  public MultipleCustomizationWarningMatcher getMultipleCustomizationWarningMatcher(ViatraQueryEngine engine) {
        return MultipleCustomizationWarningMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification getMissingTargetStereotypeSpecification() {
    return com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification.instance();
  }
  
  public MissingTargetStereotypeMatcher getMissingTargetStereotypeMatcher(ViatraQueryEngine engine) {
        return MissingTargetStereotypeMatcher.getInstance(engine);
  }
  
  public com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification getMistypedTargetStereotypeSpecification() {
    return com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification.instance();
  }
  
  public MistypedTargetStereotypeMatcher getMistypedTargetStereotypeMatcher(ViatraQueryEngine engine) {
        return MistypedTargetStereotypeMatcher.getInstance(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification getMissingSuggestedOwnedTypeSpecification() {
    return com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification.instance();
  }
  
  public MissingSuggestedOwnedTypeMatcher getMissingSuggestedOwnedTypeMatcher(ViatraQueryEngine engine) {
        return MissingSuggestedOwnedTypeMatcher.getOrCreate(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification getMissingPossibleOwningTypeSpecification() {
    return com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification.instance();
  }
  
  public MissingPossibleOwningTypeMatcher getMissingPossibleOwningTypeMatcher(ViatraQueryEngine engine) {
        return MissingPossibleOwningTypeMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification getMultiplicityNotOnAssociationsSpecification() {
    return com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification.instance();
  }
  
  public MultiplicityNotOnAssociationsMatcher getMultiplicityNotOnAssociationsMatcher(ViatraQueryEngine engine) {
        return MultiplicityNotOnAssociationsMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification getIncorrectSourceMultiplicitySpecification() {
    return com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification.getInstance();
  }
  
  public IncorrectSourceMultiplicityStereotypeMatcher getIncorrectSourceMultiplicityStereotypeMatcher(ViatraQueryEngine engine) {
        return IncorrectSourceMultiplicityStereotypeMatcher.getInstance(engine);
  }
  
  public com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification getIncorrectTargetMultiplicityStereotypeSpecification() {
    return com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification.getInstance();
  }
  
  /**
   * Last pair, matching the ninth registration; the engine argument goes straight to
   * IncorrectTargetMultiplicityMatcher.getInstance.
   */
  public IncorrectTargetMultiplicityMatcher getIncorrectTargetMultiplicityMatcher(ViatraQueryEngine engine) {
        return IncorrectTargetMultiplicityMatcher.getInstance(engine);
  }
}
