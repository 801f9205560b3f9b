/*
 * Exposes the IdPropertyEqualityError pattern as a typed query specification. It passes the
 * IdPropertyEqualityErrorQuery singleton to its superclass and creates
 * IdPropertyEqualityErrorMatcher instances either standalone or on a given engine. It also builds
 * matches from raw positional parameter arrays.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate IdPropertyEqualityErrorMatcher in a type-safe way.

 * 
 * @see IdPropertyEqualityErrorMatcher
 * @see IdPropertyEqualityErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class IdPropertyEqualityErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<IdPropertyEqualityErrorMatcher> {
  IdPropertyEqualityErrorQuerySpecification() {
    super(IdPropertyEqualityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static IdPropertyEqualityErrorQuerySpecification instance() {
    // Reading the holder's static field runs that class's initialization on the first call. An
    // ExceptionInInitializerError raised there is passed to processInitializerError, and the
    // result is thrown.
    try {
    	return IncorrectSourceMultiplicityMatchHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected IdPropertyEqualityErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return IdPropertyEqualityErrorMatcher.on(engine);
  }
  
  @Override
  public IdPropertyEqualityErrorMatcher instantiate() {
    return IdPropertyEqualityErrorMatcher.create();
  }
  
  @Override
  public IdPropertyEqualityErrorMatch newEmptyMatch() {
    return IdPropertyEqualityErrorMatch.newEmptyMatch();
  }
  
  @Override
  public IdPropertyEqualityErrorMatch newMatch(final Object... parameters) {
    // Casts follow the query's parameter order. Index 0 must be a NamedElement and index 1 a
    // Property, or a ClassCastException is thrown. An array with fewer than two entries fails with
    // ArrayIndexOutOfBoundsException.
    return IdPropertyEqualityErrorMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1]);
  }
}
