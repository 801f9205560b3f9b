/*
 * Serves as the typed entry point for MultipleCustomizationError. It wraps the shared query
 * INSTANCE, hands out a singleton created by the holder class on first access, obtains matchers
 * for an engine, and builds match objects from positional arrays.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.matches.MultipleCustomizationErrorMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MultipleCustomizationErrorMatcher in a type-safe way.
 * 
 * @see MultipleCustomizationErrorMatcher
 * @see MultipleCustomizationErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class MultipleCustomizationErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<MultipleCustomizationErrorMatcher> {
  MultipleCustomizationErrorQuerySpecification() {
    super(MultipleCustomizationErrorQuery.INSTANCE);
  }
  
  public static MultipleCustomizationErrorQuerySpecification getInstance() {
    try{
    	// Loading the holder also runs ensureInitializedInternalSneaky, so initialization failures
    	// arrive as ExceptionInInitializerError and are converted below.
    	return MultipleCustomizationErrorQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError ex) {
    	throw processInitializerError(ex);
    }
  }
  
  @Override
  protected MultipleCustomizationErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return MultipleCustomizationErrorMatcher.getInstance(engine);
  }
  
  @Override
  public MultipleCustomizationErrorMatcher instantiate() {
    return MultipleCustomizationErrorMatcher.newInstance();
  }
  
  @Override
  public MultipleCustomizationErrorMatch newEmptyMatch() {
    return MultipleCustomizationErrorMatch.createBlankMatch();
  }
  
  @Override
  public MultipleCustomizationErrorMatch newMatch(final Object... parameters) {
    // parameters[0] must be a Stereotype and parameters[1] a Class. A wrong type throws
    // ClassCastException, and fewer than two elements throws ArrayIndexOutOfBoundsException.
    return MultipleCustomizationErrorMatch.createImmutableMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
  
  static boolean isMultiple(final Integer n) {
    // n = 2 gives true and n = 1 gives false; a null n throws NullPointerException on unboxing.
    return ((n).intValue() > 1);
  }
}
