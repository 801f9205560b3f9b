/*
 * Serves as the typed entry point for MultipleCustomizationWarning. It wraps
 * MultipleCustomizationWarningQuery.INSTANCE, returns a singleton kept by an initializer class,
 * obtains matchers through on(engine) or create(), and builds match objects from positional
 * arrays.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.matches.MultipleCustomizationWarningMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MultipleCustomizationWarningMatcher in a type-safe way.
 * 
 * @see MultipleCustomizationWarningMatcher
 * @see MultipleCustomizationWarningMatch
 * 
 */
@SuppressWarnings("all")
public final class MultipleCustomizationWarningQuerySpecification extends BaseGeneratedEMFQuerySpecification<MultipleCustomizationWarningMatcher> {
  MultipleCustomizationWarningQuerySpecification() {
    super(MultipleCustomizationWarningQuery.INSTANCE);
  }
  
  public static MultipleCustomizationWarningQuerySpecification getInstance() {
    try{
    	// The singleton comes from the initializer's static field. An error raised while that
    	// class initializes surfaces as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return MultipleCustomizationWarningInitializer.INSTANCE;
    } catch (ExceptionInInitializerError ex) {
    	throw processInitializerError(ex);
    }
  }
  
  @Override
  protected MultipleCustomizationWarningMatcher instantiate(final ViatraQueryEngine engine) {
    return MultipleCustomizationWarningMatcher.on(engine);
  }
  
  @Override
  public MultipleCustomizationWarningMatcher instantiate() {
    return MultipleCustomizationWarningMatcher.create();
  }
  
  @Override
  public MultipleCustomizationWarningMatch newEmptyMatch() {
    return MultipleCustomizationWarningMatch.newEmptyMatch();
  }
  
  @Override
  public MultipleCustomizationWarningMatch newMatch(final Object... parameters) {
    // Positions are Stereotype first and Class second. A mismatched type throws
    // ClassCastException.
    return MultipleCustomizationWarningMatch.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
  
  static boolean isMultiple(final Integer n) {
    // Uses the same threshold as the error specification: any count above one returns true, and a
    // null count throws on unboxing.
    return ((n).intValue() > 1);
  }
}
