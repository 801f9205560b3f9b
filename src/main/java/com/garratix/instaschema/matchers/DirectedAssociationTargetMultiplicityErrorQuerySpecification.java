package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.matches.AssociationMultiplicityMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate AssociationMultiplicityMatcher in a type-safe way.
 * 
 * @see AssociationMultiplicityMatcher
 * @see DirectedAssociationTargetMultiplicityErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationTargetMultiplicityErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<AssociationMultiplicityMatcher> {
  /**
   * Package-private so that the holder class creates the one shared instance; other code goes
   * through getInstance.
   */
  DirectedAssociationTargetMultiplicityErrorQuerySpecification() {
    super(DirectedAssociationTargetMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DirectedAssociationTargetMultiplicityErrorQuerySpecification getInstance() {
    try{
    	// The first access triggers the holder's static initialization, which also initializes the
    	// query; a failure there surfaces as ExceptionInInitializerError.
    	return DirectedAssociationTargetMultiplicityErrorQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Turns the initializer error into the library's own exception so callers do not see a raw
    	// class-loading error.
    	throw processInitializerError(err);
    }
  }
  
  protected AssociationMultiplicityMatcher createMatcher(final ViatraQueryEngine engine) {
    return AssociationMultiplicityMatcher.getInstance(engine);
  }
  
  public AssociationMultiplicityMatcher getMatcher() {
    return AssociationMultiplicityMatcher.create();
  }
  
  public DirectedAssociationTargetMultiplicityErrorMatch emptyMatch() {
    return DirectedAssociationTargetMultiplicityErrorMatch.newEmptyMatch();
  }
  
  public DirectedAssociationTargetMultiplicityErrorMatch createMatch(final Object... parameters) {
    // Parameter order must match the query's parameter list: elem, targetRole, expectedLower,
    // expectedUpper. Wrong types fail with a ClassCastException.
    return DirectedAssociationTargetMultiplicityErrorMatch.newMatch((Association) parameters[0], (Property) parameters[1], (LiteralUnlimitedNatural) parameters[2], (LiteralUnlimitedNatural) parameters[3]);
  }
  
  /**
   * The library entry points delegate to the typed helpers so both return the same matcher and
   * match types.
   */
  @Override
  public AssociationMultiplicityMatcher instantiate() {
    return getMatcher();
  }
  
  @Override
  protected AssociationMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object... parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
