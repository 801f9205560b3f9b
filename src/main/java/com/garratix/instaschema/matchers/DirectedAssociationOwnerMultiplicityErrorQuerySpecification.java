/*
 * Exposes the directed association owner multiplicity error query as one shared specification
 * built on DirectedAssociationOwnerMultiplicityErrorQuery.INSTANCE. getInstance reads the instance
 * from its holder class, and loading that holder runs initialization. instantiate creates a
 * DirectedAssociationOwnerMultiplicityErrorMatcher, either on a given engine or with no engine.
 * newEmptyMatch and newMatch build typed matches whose four values line up with the query's
 * parameter order.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate DirectedAssociationOwnerMultiplicityErrorMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationOwnerMultiplicityErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  /**
   * The constructor is package-private, so outside code reaches the specification only through
   * getInstance.
   */
  DirectedAssociationOwnerMultiplicityErrorQuerySpecification() {
    super(DirectedAssociationOwnerMultiplicityErrorQuery.INSTANCE);
  }
  
  public static DirectedAssociationOwnerMultiplicityErrorQuerySpecification getInstance() {
    try{
    // The first access loads the holder class, which creates this specification and initializes it
    // before the reference is returned.
    return DirectedAssociationOwnerMultiplicityErrorInstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    // A failed holder initialization surfaces as ExceptionInInitializerError and is converted by
    // processInitializerError.
    throw processInitializerError(err);
    }
  }
  
  protected DirectedAssociationOwnerMultiplicityErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return DirectedAssociationOwnerMultiplicityErrorMatcher.on(engine);
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorMatcher instantiate() {
    return DirectedAssociationOwnerMultiplicityErrorMatcher.create();
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorMatch newEmptyMatch() {
    return DirectedAssociationOwnerMultiplicityErrorMatch.newEmptyMatch();
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorMatch newMatch(final Object... parameters) {
    // Arguments go by position: association, owner role, expected lower, expected upper. A wrong
    // type throws ClassCastException, and fewer than four arguments throws
    // ArrayIndexOutOfBoundsException.
    return DirectedAssociationOwnerMultiplicityErrorMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[3]);
  }
}
