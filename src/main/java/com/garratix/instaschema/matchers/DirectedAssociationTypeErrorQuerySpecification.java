/*
 * Exposes the directed association type error query as one shared specification built on
 * DirectedAssociationTypeErrorQuery.INSTANCE. getInstance reads the instance from a holder class
 * whose loading initializes it. The matcher and match factories produce
 * DirectedAssociationTypeMatcher and DirectedAssociationTypeMatch objects that carry the
 * association and two stereotypes.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.matches.DirectedAssociationTypeMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate DirectedAssociationTypeMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationTypeErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  DirectedAssociationTypeErrorQuerySpecification() {
    super(DirectedAssociationTypeErrorQuery.INSTANCE);
  }
  
  public static DirectedAssociationTypeErrorQuerySpecification getInstance() {
    try{
    // The first call loads the holder, which creates and initializes the specification once. Later
    // calls return the same object.
    return DirectedAssociationTypeErrorInstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    // An initialization failure arrives as ExceptionInInitializerError and is converted by
    // processInitializerError.
    throw processInitializerError(err);
    }
  }
  
  protected DirectedAssociationTypeMatcher instantiate(final ViatraQueryEngine engine) {
    return DirectedAssociationTypeMatcher.on(engine);
  }
  
  @Override
  public DirectedAssociationTypeMatcher instantiate() {
    return DirectedAssociationTypeMatcher.create();
  }
  
  @Override
  public DirectedAssociationTypeMatch newEmptyMatch() {
    return DirectedAssociationTypeMatch.newEmptyMatch();
  }
  
  @Override
  public DirectedAssociationTypeMatch newMatch(final Object... parameters) {
    // Arguments go in the order association, first stereotype, second stereotype. A wrong type or
    // a short array throws at the cast or the index.
    return DirectedAssociationTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[2]);
  }
}
