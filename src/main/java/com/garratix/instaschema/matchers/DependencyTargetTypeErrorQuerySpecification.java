/*
 * Singleton specification for DependencyTargetTypeError, built around
 * DependencyTargetTypeErrorQuery.INSTANCE and reached through
 * DependencyTargetTypeErrorQueryHolder. It produces DependencyTargetTypeMatcher matchers and
 * DependencyTargetTypeMatch matches.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.matches.DependencyTargetTypeMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

@SuppressWarnings("all")
public final class DependencyTargetTypeErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<DependencyTargetTypeMatcher> {
  DependencyTargetTypeErrorQuerySpecification() {
    super(DependencyTargetTypeErrorQuery.INSTANCE);
  }
  
  public static DependencyTargetTypeErrorQuerySpecification instance() {
    try{
    	// The first read loads the holder class; a failed load is passed to
    	// processInitializerError, whose result is thrown.
    	return DependencyTargetTypeErrorQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencyTargetTypeMatcher instantiate(final ViatraQueryEngine engine) {
    // The engine-bound matcher comes from DependencyTargetTypeMatcher.on.
    return DependencyTargetTypeMatcher.on(engine);
  }
  
  @Override
  public DependencyTargetTypeMatcher instantiate() {
    return DependencyTargetTypeMatcher.create();
  }
  
  @Override
  public DependencyTargetTypeMatch newEmptyMatch() {
    return DependencyTargetTypeMatch.newEmptyMatch();
  }
  
  @Override
  public DependencyTargetTypeMatch newMatch(final Object... parameters) {
    // Index 0 must be a Dependency and index 1 a modelling Class, in the query's parameter order.
    // The bare name Class would mean java.lang.Class here, so it is fully qualified. A mismatch
    // throws ClassCastException.
    return DependencyTargetTypeMatch.newMatch((Dependency) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
}
