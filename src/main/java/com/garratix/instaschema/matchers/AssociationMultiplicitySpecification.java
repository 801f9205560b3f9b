package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.AssociationPropertyMatcher;
import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate AssociationPropertyMatcher in a type-safe way.
 * 
 * @see AssociationPropertyMatcher
 * @see BidirectionalTargetMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class AssociationMultiplicitySpecification extends BaseGeneratedEMFQuerySpecification {
  AssociationMultiplicitySpecification() {
    super(BidirectionalAssociationTargetMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static AssociationMultiplicitySpecification getInstance() {
    try{
      // The holder field is created on first access; an ExceptionInInitializerError from that
      // initialization is converted here.
      return InitializerHolder.queryHolder;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  protected AssociationPropertyMatcher createMatcher(final ViatraQueryEngine engine) {
    return AssociationPropertyMatcher.on(engine);
  }
  
  public AssociationPropertyMatcher getMatcher() {
    return AssociationPropertyMatcher.create();
  }
  
  public BidirectionalTargetMultiplicityMatch createEmptyMatch() {
    return BidirectionalTargetMultiplicityMatch.newEmptyMatch();
  }
  
  public BidirectionalTargetMultiplicityMatch createMatch(final Object... parameters) {
    // The casts rely on positions: association, target role, then lower and upper bound literals.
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
