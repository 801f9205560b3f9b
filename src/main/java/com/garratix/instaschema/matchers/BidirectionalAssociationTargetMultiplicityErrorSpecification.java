/*
 * Exposes the target-multiplicity-error pattern as a VIATRA query specification wrapping
 * BidirectionalAssociationTargetMultiplicityErrorQuery.INSTANCE. getInstance returns
 * InitializerHolder.queryHolder, and the engine-facing overrides delegate to typed helpers that
 * build BidirectionalTargetMultiplicityMatcher and BidirectionalTargetMultiplicityMatch objects,
 * mirroring the owner-side specification.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatcher;
import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate BidirectionalTargetMultiplicityMatcher in a type-safe way.
 * 
 * @see BidirectionalTargetMultiplicityMatcher
 * @see BidirectionalTargetMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class BidirectionalAssociationTargetMultiplicityErrorSpecification extends BaseGeneratedEMFQuerySpecification {
  /**
   * Package-private, so code outside this package obtains the object through getInstance.
   */
  BidirectionalAssociationTargetMultiplicityErrorSpecification() {
    super(BidirectionalAssociationTargetMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static BidirectionalAssociationTargetMultiplicityErrorSpecification getInstance() {
    try{
      // The first read of this field triggers the holder's class initialization; a failure there
      // surfaces as ExceptionInInitializerError.
      return InitializerHolder.queryHolder;
    } catch (ExceptionInInitializerError err) {
      // Converts that initializer error through processInitializerError and throws the result.
      throw processInitializerError(err);
    }
  }
  
  protected BidirectionalTargetMultiplicityMatcher createMatcher(final ViatraQueryEngine engine) {
    // Ties the matcher to the given engine, whereas getMatcher calls create() with no engine
    // argument.
    return BidirectionalTargetMultiplicityMatcher.on(engine);
  }
  
  public BidirectionalTargetMultiplicityMatcher getMatcher() {
    return BidirectionalTargetMultiplicityMatcher.create();
  }
  
  public BidirectionalTargetMultiplicityMatch createEmptyMatch() {
    return BidirectionalTargetMultiplicityMatch.newEmptyMatch();
  }
  
  public BidirectionalTargetMultiplicityMatch createMatch(final Object... parameters) {
    // Index 0 must be an Association, 1 a Property and 2 and 3 LiteralUnlimitedNatural; a shorter
    // array or a wrong type throws from the index or cast.
    return BidirectionalTargetMultiplicityMatch.newMatch((Association)parameters[0], (Property)parameters[1], (LiteralUnlimitedNatural)parameters[2], (LiteralUnlimitedNatural)parameters[3]);
  }
  
  @Override
  public ViatraQueryMatcher<? extends IPatternMatch> instantiate() {
    return getMatcher();
  }
  
  @Override
  protected ViatraQueryMatcher<? extends IPatternMatch> instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(Object[] parameterValues) {
    return createMatch(parameterValues);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return createEmptyMatch();
  }
}
