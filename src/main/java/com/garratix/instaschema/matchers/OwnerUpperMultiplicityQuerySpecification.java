/*
 * Wraps OwnerUpperMultiplicityQuery.instance as a typed specification that creates
 * OwnerUpperMultiplicityMatcher and OwnerUpperMultiplicityMatch objects. It hands out its shared
 * instance through UpperMultiplicityHolder and offers a name test for the text
 * ownerUpperMultiplicity.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch;
import com.garratix.instaschema.matches.OwnerUpperMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate OwnerUpperMultiplicityMatcher in a type-safe way.
 * 
 * @see OwnerUpperMultiplicityMatcher
 * @see OwnerUpperMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class OwnerUpperMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<OwnerUpperMultiplicityMatcher> {
  OwnerUpperMultiplicityQuerySpecification() {
    super(OwnerUpperMultiplicityQuery.instance);
  }
  
  /**
   * The first call loads the holder class and runs its static setup; an
   * ExceptionInInitializerError raised there is rethrown as what processInitializerError returns.
   */
  public static OwnerUpperMultiplicityQuerySpecification getInstance() {
    try{
    	return UpperMultiplicityHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected OwnerUpperMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return com.garratix.instaschema.matches.OwnerUpperMultiplicityMatcher.on(engine);
  }
  
  @Override
  public OwnerUpperMultiplicityMatcher instantiate() {
    return com.garratix.instaschema.matches.OwnerUpperMultiplicityMatcher.create();
  }
  
  @Override
  public com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch newEmptyMatch() {
    return com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch newMatch(final Object... parameters) {
    // Element 0 must be an InstanceSpecification and element 1 a LiteralUnlimitedNatural,
    // otherwise the cast throws ClassCastException.
    return com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1]);
  }
  
  /**
   * The test is a substring match and case-sensitive: ownerUpperMultiplicity1 returns true,
   * OwnerUpperMultiplicity returns false, and a null name throws NullPointerException.
   */
  static boolean isUpperMultiplicityName(final String name) {
    return name.contains("ownerUpperMultiplicity");
  }
}
