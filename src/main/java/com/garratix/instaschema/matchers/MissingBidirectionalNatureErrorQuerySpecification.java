/*
 * Typed VIATRA specification around MissingBidirectionalNatureErrorQuery.INSTANCE that builds
 * BidirectionalNatureMatcher and BidirectionalNatureMatch objects. A match holds an Association
 * and two Stereotypes, in that order. getInstance reads the static evaluator field of
 * MissingBidirectionalNatureQueryInitializer, and the untyped overrides forward to the typed
 * factories.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate BidirectionalNatureMatcher.
 * 
 * @see com.garratix.instaschema.matches.BidirectionalNatureMatcher
 * @see com.garratix.instaschema.matches.BidirectionalNatureMatch
 * 
 */
@SuppressWarnings("all")
public final class MissingBidirectionalNatureErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  MissingBidirectionalNatureErrorQuerySpecification() {
    super(MissingBidirectionalNatureErrorQuery.INSTANCE);
  }
  
  /**
   * @return an initialized pattern-specific query specification.
   */
  public static MissingBidirectionalNatureErrorQuerySpecification getInstance() {
    try{
    	// A failure in that class's static initialization surfaces as ExceptionInInitializerError,
    	// which processInitializerError converts before it is thrown.
    	return MissingBidirectionalNatureQueryInitializer.evaluator;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  protected com.garratix.instaschema.matches.BidirectionalNatureMatcher createMatcher(final ViatraQueryEngine engine) {
    return com.garratix.instaschema.matches.BidirectionalNatureMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matches.BidirectionalNatureMatcher newMatcher() {
    return com.garratix.instaschema.matches.BidirectionalNatureMatcher.create();
  }
  
  public com.garratix.instaschema.matches.BidirectionalNatureMatch emptyMatch() {
    // The empty match comes from newEmptyMutableMatch, while createMatch builds immutable matches.
    return com.garratix.instaschema.matches.BidirectionalNatureMatch.newEmptyMutableMatch();
  }
  
  public com.garratix.instaschema.matches.BidirectionalNatureMatch createMatch(final Object... parameters) {
    // Casts are positional: the Association first, then the two Stereotypes. A wrong type or a
    // short array throws here.
    return com.garratix.instaschema.matches.BidirectionalNatureMatch.newImmutableMatch((Association) parameters[0], (Stereotype) parameters[1], (Stereotype) parameters[2]);
  }
  
  @Override
  public ViatraQueryMatcher instantiate() {
    return newMatcher();
  }
  
  @Override
  protected ViatraQueryMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object[] parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
