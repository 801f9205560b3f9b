/*
 * Publishes the upper-multiplicity query as a singleton specification that builds matchers and
 * match objects. The singleton comes from a holder class, so the query is created and initialized
 * on first use. The name test used by the body's check also lives here.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

import com.garratix.instaschema.matches.TargetUpperMultiplicityMatch;
import com.garratix.instaschema.matches.TargetUpperMultiplicityMatcher;

/**
 * A pattern-specific query specification that can instantiate TargetUpperMultiplicityMatcher in a type-safe way.
 * 
 * @see TargetUpperMultiplicityMatcher
 * @see TargetUpperMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class TargetUpperMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<TargetUpperMultiplicityMatcher> {
  TargetUpperMultiplicityQuerySpecification() {
    super(TargetUpperMultiplicityQuery.INSTANCE);
  }

  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static TargetUpperMultiplicityQuerySpecification getInstance() {
    // Reading the holder's field triggers its static initializer; a failure there arrives as
    // ExceptionInInitializerError, which processInitializerError converts.
    try{
      return TargetUpperQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    throw processInitializerError(err);
    }
  }

  @Override
  protected TargetUpperMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return TargetUpperMultiplicityMatcher.on(engine);
  }

  @Override
  public TargetUpperMultiplicityMatcher instantiate() {
    return TargetUpperMultiplicityMatcher.create();
  }

  @Override
  public TargetUpperMultiplicityMatch newEmptyMatch() {
    return TargetUpperMultiplicityMatch.newEmptyMatch();
  }

  @Override
  public TargetUpperMultiplicityMatch newMatch(final Object... parameters) {
    // Array positions follow the parameter order, instance then literal; an element of another
    // type raises ClassCastException.
    return TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1]);
  }

  static boolean isUpperMultiplicityName(final String parameterName) {
    // The substring test is case-sensitive: targetUpperMultiplicity and xtargetUpperMultiplicity
    // pass, while TargetUpperMultiplicity fails.
    return (parameterName.contains("targetUpperMultiplicity"));
  }
}
