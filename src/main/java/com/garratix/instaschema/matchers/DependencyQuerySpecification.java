/*
 * Connects DependencyQuery.INSTANCE to the typed DependencyMatcher and DependencyMatch API, so
 * engines and callers get matchers and matches without casting. getInstance returns the instance
 * from DependencyQuerySpecificationHolder, whose static initializer also completes the
 * specification's initialization.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.matches.DependencyMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * Pattern-specific query specification that can instantiate DependencyMatcher in a type-safe way.
* @see DependencyMatcher
* @see DependencyMatch
 *
 */
@SuppressWarnings("all")
public final class DependencyQuerySpecification extends BaseGeneratedEMFQuerySpecification<DependencyMatcher> {
  DependencyQuerySpecification() {
    super(DependencyQuery.INSTANCE);
  }
  
  public static DependencyQuerySpecification getInstance() {
    try{
      return DependencyQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // Errors thrown during that static initialization arrive as ExceptionInInitializerError and
      // are converted before rethrowing.
      throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencyMatcher instantiate(final ViatraQueryEngine engine) {
    return DependencyMatcher.on(engine);
  }
  
  @Override
  public DependencyMatcher instantiate() {
    return DependencyMatcher.create();
  }
  
  @Override
  public DependencyMatch newEmptyMatch() {
    return DependencyMatch.newEmptyMatch();
  }
  
  @Override
  public DependencyMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read; it must be a Dependency, or the cast throws ClassCastException.
    return DependencyMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency) parameters[0]);
  }
}
