/*
 * Exposes the target-lower-multiplicity pattern as a VIATRA query specification wrapping
 * TargetLowerMultiplicityQuery.INSTANCE, with matches made of an InstanceSpecification and a
 * LiteralUnlimitedNatural. getInstance returns TargetLowerQueryHolder.parser, and the
 * engine-facing overrides delegate to typed helpers that build TargetLowerMultiplicityMatcher and
 * TargetLowerMultiplicityMatch objects. A static helper also tests names by substring.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.TargetLowerMultiplicityMatch;
import com.garratix.instaschema.matches.TargetLowerMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate TargetLowerMultiplicityMatcher in a type-safe way.
 * 
 * @see TargetLowerMultiplicityMatcher
 * @see TargetLowerMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class TargetLowerMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  TargetLowerMultiplicityQuerySpecification() {
    // Package-private, so code outside this package obtains the object through getInstance.
    super(TargetLowerMultiplicityQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static TargetLowerMultiplicityQuerySpecification getInstance() {
    try{
      // The first read triggers the holder's class initialization; a failure there arrives as
      // ExceptionInInitializerError and is converted by processInitializerError.
      return TargetLowerQueryHolder.parser;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  protected TargetLowerMultiplicityMatcher createMatcher(final ViatraQueryEngine engine) {
    return TargetLowerMultiplicityMatcher.on(engine);
  }
  
  public TargetLowerMultiplicityMatcher getMatcher() {
    return TargetLowerMultiplicityMatcher.create();
  }
  
  public TargetLowerMultiplicityMatch createEmptyMatch() {
    return TargetLowerMultiplicityMatch.newEmptyMatch();
  }
  
  public TargetLowerMultiplicityMatch createMatch(final Object... parameters) {
    // Two-parameter match: index 0 must be an InstanceSpecification and 1 a
    // LiteralUnlimitedNatural, or the cast throws ClassCastException.
    return TargetLowerMultiplicityMatch.newMatch((InstanceSpecification)parameters[0], (LiteralUnlimitedNatural)parameters[1]);
  }
  
  // Checks whether the given name contains "targetLowerMultiplicity".
  static boolean isTargetLowerMultiplicityName(final String fqn) {
    // Case-sensitive substring test: "a.targetLowerMultiplicity" gives true,
    // "TargetLowerMultiplicity" gives false, and a null fqn throws NullPointerException.
    return fqn.contains("targetLowerMultiplicity");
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
