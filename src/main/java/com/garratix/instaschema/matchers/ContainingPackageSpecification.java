/*
 * Exposes the getContainingPackage query to callers. It wraps the ContainingPackageQuery
 * singleton, hands out one shared instance through a holder class, and builds matchers and matches
 * for the pattern. ContainingPackageOrSelfQuery reaches the query through getInstance to form its
 * transitive closure.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ContainingPackageMatch;
import com.garratix.instaschema.matches.ContainingPackageMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ContainingPackageMatcher in a type-safe way.
 * 
 * @see ContainingPackageMatcher
 * @see ContainingPackageMatch
 * 
 */
@SuppressWarnings("all")
public final class ContainingPackageSpecification extends BaseGeneratedEMFQuerySpecification<ContainingPackageMatcher> {
  /**
   * Initializes the singleton instance of the query specification.
   */
  ContainingPackageSpecification() {
    // All instances pass the same query singleton to the base class, so they share one query
    // definition.
    super(ContainingPackageQuery.INSTANCE);
  }
  
  public static ContainingPackageSpecification getInstance() {
    try{
    	// The holder is initialized on first access here. A failure in its static setup is
    	// converted by processInitializerError and rethrown.
    	return ContainingPackageInitializer.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ContainingPackageMatcher instantiate(final ViatraQueryEngine engine) {
    // The matcher is obtained for the given engine through ContainingPackageMatcher.getOrCreate.
    return ContainingPackageMatcher.getOrCreate(engine);
  }
  
  @Override
  public ContainingPackageMatcher instantiate() {
    return ContainingPackageMatcher.create();
  }
  
  @Override
  public ContainingPackageMatch newEmptyMatch() {
    return ContainingPackageMatch.newEmptyMatch();
  }
  
  @Override
  public ContainingPackageMatch newMatch(final Object... parameters) {
    // Positions 0 and 1 are cast to Package without checks, so a short array or wrong types throw
    // at runtime.
    return ContainingPackageMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[1]);
  }
}
