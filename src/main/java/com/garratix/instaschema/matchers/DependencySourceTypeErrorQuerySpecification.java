/*
 * Singleton specification for DependencySourceTypeError, built around
 * DependencySourceTypeErrorQuery.INSTANCE. instance() obtains it through
 * DependencySourceTypeErrorQueryHolder. Its methods turn an engine or an argument array into
 * matchers and matches.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.matches.DependencySourceTypeErrorMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

@SuppressWarnings("all")
public final class DependencySourceTypeErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<DependencySourceTypeErrorMatcher> {
  DependencySourceTypeErrorQuerySpecification() {
    super(DependencySourceTypeErrorQuery.INSTANCE);
  }
  
  public static DependencySourceTypeErrorQuerySpecification instance() {
    try{
    	// The first read loads the holder class; if that load fails, the error is given to
    	// processInitializerError and its result is thrown.
    	return DependencySourceTypeErrorQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencySourceTypeErrorMatcher instantiate(final ViatraQueryEngine engine) {
    // Returns the matcher that DependencySourceTypeErrorMatcher.getInstance gives for this engine.
    return DependencySourceTypeErrorMatcher.getInstance(engine);
  }
  
  @Override
  public DependencySourceTypeErrorMatcher instantiate() {
    return DependencySourceTypeErrorMatcher.create();
  }
  
  @Override
  public DependencySourceTypeErrorMatch newEmptyMatch() {
    return DependencySourceTypeErrorMatch.newEmptyMatch();
  }
  
  @Override
  public DependencySourceTypeErrorMatch newMatch(final Object... parameters) {
    // Index 0 is elem and index 1 is expectedType, following the query's parameter order. The
    // modelling Class is fully qualified because the bare name would mean java.lang.Class here. A
    // wrong type throws ClassCastException.
    return DependencySourceTypeErrorMatch.newImmutableMatch((Dependency) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
}
