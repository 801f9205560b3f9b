/*
 * Wraps the OwnerLowerMultiplicityQuery instance as a typed specification that creates
 * OwnerLowerMultiplicityMatcher and OwnerLowerMultiplicityMatch objects, and holds the name test
 * that the query body's evaluator calls.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.OwnerLowerMultiplicityMatch;
import com.garratix.instaschema.matches.OwnerLowerMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate OwnerLowerMultiplicityMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class OwnerLowerMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<OwnerLowerMultiplicityMatcher> {
  OwnerLowerMultiplicityQuerySpecification() {
    super(OwnerLowerMultiplicityQuery.INSTANCE);
  }
  
  /**
   * Reading the evaluator field loads OwnerLowerMultiplicityQueryHolder, whose static setup builds
   * this specification and initializes the query. An ExceptionInInitializerError from that setup
   * is rethrown as what processInitializerError returns.
   */
  public static OwnerLowerMultiplicityQuerySpecification instance() {
    try{
        return OwnerLowerMultiplicityQueryHolder.evaluator;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected OwnerLowerMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return OwnerLowerMultiplicityMatcher.on(engine);
  }
  
  @Override
  public OwnerLowerMultiplicityMatcher instantiate() {
    return OwnerLowerMultiplicityMatcher.create();
  }
  
  @Override
  public OwnerLowerMultiplicityMatch newEmptyMatch() {
    return OwnerLowerMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public OwnerLowerMultiplicityMatch newMatch(final Object... parameters) {
    // Callers must pass the instance first and the literal second; other types fail with
    // ClassCastException.
    return OwnerLowerMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1]);
  }
  
  /**
   * The test is a substring match and case-sensitive: ownerLowerMultiplicity and
   * aownerLowerMultiplicityB return true, OwnerLowerMultiplicity returns false, and a null name
   * throws NullPointerException.
   */
  static boolean containsOwnerLowerMultiplicity(final String patternName) {
    return patternName.contains("ownerLowerMultiplicity");
  }
}
