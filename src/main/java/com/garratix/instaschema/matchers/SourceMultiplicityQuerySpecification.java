/*
 * The public entry point for the source-multiplicity pattern. It wraps
 * SourceMultiplicityQuery.INSTANCE and creates matchers and matches that hold an
 * InstanceSpecification with two LiteralUnlimitedNatural bounds.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SourceMultiplicityMatch;
import com.garratix.instaschema.matches.SourceMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class SourceMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<SourceMultiplicityMatcher> {
  SourceMultiplicityQuerySpecification() {
    super(SourceMultiplicityQuery.INSTANCE);
  }
  
  public static SourceMultiplicityQuerySpecification getInstance() {
    try{
    	// The first access loads TargetMultiplicityMatchHolder. Any initialization error from that
    	// load is converted by processInitializerError.
    	return TargetMultiplicityMatchHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected SourceMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    // Returns the matcher bound to the given engine; the no-argument overload below creates one
    // that is not yet attached to an engine.
    return SourceMultiplicityMatcher.on(engine);
  }
  
  @Override
  public SourceMultiplicityMatcher instantiate() {
    return SourceMultiplicityMatcher.create();
  }
  
  @Override
  public SourceMultiplicityMatch newEmptyMatch() {
    return SourceMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public SourceMultiplicityMatch newMatch(final Object... parameters) {
    // The array order must be the instance, then the lower bound, then the upper bound, matching
    // the query's parameter positions.
    return SourceMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1], (LiteralUnlimitedNatural) parameters[2]);
  }
}
