/*
 * Singleton specification for the DependencyPair query, which hands out matchers and match
 * objects. instance() reads it from DependencyPairQueryHolder, and loading that class builds it
 * around DependencyPairQuery.INSTANCE.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyPairMatch;
import com.garratix.instaschema.matches.DependencyPairMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

@SuppressWarnings("all")
public final class DependencyPairQuerySpecification extends BaseGeneratedEMFQuerySpecification<DependencyPairMatcher> {
  /**
   * Package-private, so only same-package code such as the holder constructs it.
   */
  DependencyPairQuerySpecification() {
    super(DependencyPairQuery.INSTANCE);
  }
  
  public static DependencyPairQuerySpecification instance() {
    try{
    	// The first read loads the holder class. A failure during that load arrives here as
    	// ExceptionInInitializerError, is passed to processInitializerError, and its result is
    	// thrown.
    	return DependencyPairQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencyPairMatcher instantiate(final ViatraQueryEngine engine) {
    return DependencyPairMatcher.getInstance(engine);
  }
  
  @Override
  public DependencyPairMatcher instantiate() {
    return DependencyPairMatcher.create();
  }
  
  @Override
  public DependencyPairMatch newEmptyMatch() {
    return DependencyPairMatch.newEmptyMatch();
  }
  
  @Override
  public DependencyPairMatch newMatch(final Object... parameters) {
    // Positions 0 and 1 must both hold Dependency objects. A wrong type throws ClassCastException,
    // and fewer than two elements throws ArrayIndexOutOfBoundsException.
    return DependencyPairMatch.newImmutableMatch((Dependency) parameters[0], (Dependency) parameters[1]);
  }
}
