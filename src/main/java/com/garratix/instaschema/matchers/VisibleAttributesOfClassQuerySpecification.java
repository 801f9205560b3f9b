/*
 * Exposes a VIATRA query specification that produces VisibleAttributeMatcher objects, either tied
 * to a given query engine or standalone, and builds VisibleAttributeMatch tuples pairing a class
 * with a property. One shared instance comes from getInstance, and three static helpers supply the
 * public, protected and package visibility constants.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.VisibleAttributeMatch;
import com.garratix.instaschema.matches.VisibleAttributeMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKindEnum;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate VisibleAttributeMatcher in a type-safe way.
 * 
 * @see VisibleAttributeMatcher
 * @see VisibleAttributeMatch
 * 
 */
@SuppressWarnings("all")
public final class VisibleAttributesOfClassQuerySpecification extends BaseGeneratedEMFQuerySpecification<VisibleAttributeMatcher> {
  /**
   * Hands the query's INSTANCE to the base class; the constructor is package-private, so code
   * outside this package must use getInstance.
   */
  VisibleAttributesOfClassQuerySpecification() {
    super(VisibleAttributesOfClassQuery.INSTANCE);
  }
  
  public static VisibleAttributesOfClassQuerySpecification getInstance() {
    try{
    	// The holder's static field is set up on first access, and a failure in that setup
    	// surfaces as ExceptionInInitializerError.
    	return EvaluationResultsHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected VisibleAttributeMatcher instantiate(final ViatraQueryEngine engine) {
    return VisibleAttributeMatcher.obtain(engine);
  }
  
  @Override
  public VisibleAttributeMatcher instantiate() {
    return VisibleAttributeMatcher.create();
  }
  
  @Override
  public VisibleAttributeMatch newEmptyMatch() {
    return VisibleAttributeMatch.newEmptyMatch();
  }
  
  @Override
  public VisibleAttributeMatch newMatch(final Object... parameters) {
    // Positions are fixed: index 0 must be the class and index 1 the property, or the casts throw
    // ClassCastException, and fewer than two entries throw ArrayIndexOutOfBoundsException.
    return VisibleAttributeMatch.newImmutable((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Property) parameters[1]);
  }
  
  static VisibilityKind getPublicVisibility() {return (VisibilityKind) VisibilityKindEnum.PUBLIC;}
  
  static VisibilityKind getProtectedVisibility() {return (VisibilityKind) VisibilityKindEnum.PROTECTED;}
  
  static VisibilityKind getPackageVisibility() {return (VisibilityKind) VisibilityKindEnum.PACKAGE;}
}
