/*
 * Gathers twelve query specifications into one pattern group, which callers reach through a static
 * instance created on first use. The private constructor fills the querySpecifications collection
 * inherited from BaseGeneratedPatternGroup, so inherited group behaviour works over those twelve
 * entries. The methods below come in pairs, one pair per query. The first method of each pair
 * returns the specification. The second returns that query's matcher for an engine the caller
 * supplies. The group holds no state besides its own instance.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * Group of query specifications, with accessors for each specification and its matcher.
 */
@SuppressWarnings("all")
public final class InstaSchemaPatternGroup2 extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * 
   * @return the singleton pattern group, created on first access
   */
  public static InstaSchemaPatternGroup2 getInstance() {
    // The group is built only when INSTANCE is still null. A later call that finds it set returns
    // that same object, so callers share one group and its filled collection.
    if (INSTANCE == null) {
    	INSTANCE = new InstaSchemaPatternGroup2();
    }
    return INSTANCE;
  }
  
  /**
   * Stays null until the first call to getInstance stores the group here.
   */
  private static InstaSchemaPatternGroup2 INSTANCE;
  
  /**
   * Private, so getInstance is the only way in this code to obtain a group.
   */
  private InstaSchemaPatternGroup2() {
    // The base constructor runs before the adds below, and they fill the collection that the base
    // class provides.
    super();
    // Each line fetches a specification through its class's own static accessor and registers it
    // in the group. Some classes use instance() and others getInstance(). A query that is missing
    // from this list is not part of the group, even if it has accessors further down.
    querySpecifications.add(com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification.instance());
    querySpecifications.add(com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification.instance());
    querySpecifications.add(BidirectionalAssociationTypeErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingDirectionalNatureQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification.instance());
    // The last four entries are the multiplicity queries, covering the target and owner ends of
    // directed and bidirectional associations. They are registered in the same way as the type and
    // nature queries above.
    querySpecifications.add(com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification.getInstance());
    querySpecifications.add(com.garratix.instaschema.matchers.BidirectionalAssociationOwnerMultiplicityErrorSpecification.getInstance());
  }
  
  /**
   * The specification accessor calls the same static method the constructor used to register this
   * query. The matcher accessor that follows returns a matcher bound to the engine it is given.
   */
  public com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification getDependencyTargetTypeErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification.instance();
  }
  
  /**
   * The group keeps no matchers, so every call asks the matcher class's static factory again for
   * this engine. Whether a matcher is reused or created is left to that factory.
   */
  public DependencyTargetTypeMatcher getDependencyTargetTypeMatcher(final ViatraQueryEngine engine) {
    return DependencyTargetTypeMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification getDependencySourceTypeErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification.instance();
  }
  
  /**
   * This accessor uses the getInstance(engine) factory, while most matcher accessors here call
   * on(engine). The caller gets whatever that factory returns for the engine.
   */
  public DependencySourceTypeErrorMatcher getDependencySourceTypeErrorMatcher(final ViatraQueryEngine engine) {
    return DependencySourceTypeErrorMatcher.getInstance(engine);
  }
  
  public BidirectionalAssociationTypeErrorQuerySpecification getBidirectionalAssociationTypeErrorQuerySpecification() {
    return BidirectionalAssociationTypeErrorQuerySpecification.getInstance();
  }
  
  public BidirectionalAssociationTypeErrorMatcher getBidirectionalAssociationTypeErrorMatcher(final ViatraQueryEngine engine) {
    return BidirectionalAssociationTypeErrorMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification getDirectedAssociationTypeErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification.getInstance();
  }
  
  public DirectedAssociationTypeMatcher getDirectedAssociationTypeMatcher(final ViatraQueryEngine engine) {
    return DirectedAssociationTypeMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification getMissingBidirectionalNatureErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification.getInstance();
  }
  
  public BidirectionalNatureMatcher getBidirectionalNatureMatcher(final ViatraQueryEngine engine) {
    return BidirectionalNatureMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingDirectionalNatureQuerySpecification getMissingDirectionalNatureQuerySpecification() {
    return com.garratix.instaschema.matchers.MissingDirectionalNatureQuerySpecification.getInstance();
  }
  
  public DirectionalNatureMatcher getDirectionalNatureMatcher(final ViatraQueryEngine engine) {
    return DirectionalNatureMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification getMissingAttributeTagValueSpecification() {
    return com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification.getInstance();
  }
  
  public MissingAttributeTagValueMatcher getMissingAttributeTagValueMatcher(final ViatraQueryEngine engine) {
    return MissingAttributeTagValueMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification getInvalidContainmentSpecification() {
    return com.garratix.instaschema.matchers.InvalidContainmentQuerySpecification.instance();
  }
  
  public InvalidContainmentMatcher getInvalidContainmentMatcher(final ViatraQueryEngine engine) {
    return InvalidContainmentMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification getDirectedAssociationTargetMultiplicityErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance();
  }
  
  public DirectedAssociationTargetMultiplicityErrorMatcher getDirectedAssociationTargetMultiplicityErrorMatcher(final ViatraQueryEngine engine) {
    // Like the source-type accessor, this one goes through getInstance(engine) rather than
    // on(engine).
    return DirectedAssociationTargetMultiplicityErrorMatcher.getInstance(engine);
  }
  
  public com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification getDirectedAssociationOwnerMultiplicityErrorQuerySpecification() {
    return com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance();
  }
  
  public DirectedAssociationOwnerMultiplicityErrorMatcher getDirectedAssociationOwnerMultiplicityErrorMatcher(final ViatraQueryEngine engine) {
    return DirectedAssociationOwnerMultiplicityErrorMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification getBidirectionalAssociationTargetMultiplicityErrorSpecification() {
    return com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification.getInstance();
  }
  
  public BidirectionalTargetMultiplicityMatcher getBidirectionalTargetMultiplicityMatcher(final ViatraQueryEngine engine) {
    return BidirectionalTargetMultiplicityMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matchers.BidirectionalAssociationOwnerMultiplicityErrorSpecification getBidirectionalAssociationOwnerMultiplicityErrorSpecification() {
    return com.garratix.instaschema.matchers.BidirectionalAssociationOwnerMultiplicityErrorSpecification.getInstance();
  }
  
  /**
   * This is the last pair. A query added to the constructor list gets typed access only when a
   * matching pair of accessors is added here too.
   */
  public BidirectionalOwnerMultiplicityMatcher getBidirectionalOwnerMultiplicityMatcher(final ViatraQueryEngine engine) {
    return BidirectionalOwnerMultiplicityMatcher.on(engine);
  }
}
