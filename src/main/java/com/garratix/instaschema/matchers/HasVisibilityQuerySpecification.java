package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.HasVisibilityMatch;
import com.garratix.instaschema.matches.HasVisibilityMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate HasVisibilityMatcher in a type-safe way.

 * 
 * @see HasVisibilityMatcher
 * @see HasVisibilityMatch
 * 
 */
@SuppressWarnings("all")
public final class HasVisibilityQuerySpecification extends BaseGeneratedEMFQuerySpecification<HasVisibilityMatcher> {
  HasVisibilityQuerySpecification() {
    super(HasVisibilityQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static HasVisibilityQuerySpecification instance() {
    try {
    	// The first access loads the holder, which builds and initializes the instance. A failure
    	// there arrives as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return HasVisibilityQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected HasVisibilityMatcher instantiate(final ViatraQueryEngine engine) {
    return HasVisibilityMatcher.on(engine);
  }
  
  @Override
  public HasVisibilityMatcher instantiate() {
    return HasVisibilityMatcher.create();
  }
  
  @Override
  public HasVisibilityMatch newEmptyMatch() {
    return HasVisibilityMatch.newEmptyMatch();
  }
  
  @Override
  public HasVisibilityMatch newMatch(final Object... parameters) {
    // The casts accept null entries but throw ClassCastException for an entry of another type.
    // Fewer than two entries throw ArrayIndexOutOfBoundsException.
    return HasVisibilityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind) parameters[1]);
  }
}
