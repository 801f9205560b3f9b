/*
 * Exposes the getContainingPackageOrSelf query to callers. It wraps the
 * ContainingPackageOrSelfQuery singleton, hands out one shared instance through a holder class,
 * and builds matchers and match objects for the pattern. The constructor is package-private, so
 * instances come from the holder.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ContainingPackageOrSelfMatch;
import com.garratix.instaschema.matches.ContainingPackageOrSelfMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ContainingPackageOrSelfMatcher in a type-safe way.
 * 
 * @see ContainingPackageOrSelfMatcher
 * @see ContainingPackageOrSelfMatch
 * 
 */
@SuppressWarnings("all")
public final class ContainingPackageOrSelfSpecification extends BaseGeneratedEMFQuerySpecification<ContainingPackageOrSelfMatcher> {
  /**
   * Initializes the singleton instance of the query specification.
   */
  ContainingPackageOrSelfSpecification() {
    // Every instance passes the same query singleton to the base class, so they all share one
    // query definition.
    super(ContainingPackageOrSelfQuery.INSTANCE);
  }
  
  public static ContainingPackageOrSelfSpecification getInstance() {
    try{
    	// The holder class is initialized only on first access here. If its static setup throws,
    	// the resulting ExceptionInInitializerError is converted by processInitializerError and
    	// rethrown.
    	return ContainingPackageOrSelfInitializer.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ContainingPackageOrSelfMatcher instantiate(final ViatraQueryEngine engine) {
    // The matcher is obtained for the given engine through
    // ContainingPackageOrSelfMatcher.getOrCreate.
    return ContainingPackageOrSelfMatcher.getOrCreate(engine);
  }
  
  @Override
  public ContainingPackageOrSelfMatcher instantiate() {
    return ContainingPackageOrSelfMatcher.create();
  }
  
  @Override
  public ContainingPackageOrSelfMatch newEmptyMatch() {
    return ContainingPackageOrSelfMatch.newEmptyMatch();
  }
  
  @Override
  public ContainingPackageOrSelfMatch newMatch(final Object... parameters) {
    // Positions 0 and 1 are cast to Package without length or type checks, so a short array or
    // wrong types throw at runtime. The result comes from newImmutableMatch.
    return ContainingPackageOrSelfMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[1]);
  }
}
