/*
 * Exposes the bidirectional association type error query as one shared specification that builds
 * its matchers and match objects. getInstance returns the instance kept by a holder class.
 * instantiate either attaches a matcher to a given engine or creates one with no engine. The match
 * factories produce typed match objects with the association and two stereotypes.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatcher;
import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate BidirectionalAssociationTypeErrorMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class BidirectionalAssociationTypeErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  BidirectionalAssociationTypeErrorQuerySpecification() {
    super(BidirectionalAssociationTypeErrorQuery.INSTANCE);
  }
  
  public static BidirectionalAssociationTypeErrorQuerySpecification getInstance() {
    try{
    return QueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    // If the holder's static initialization fails, the JVM wraps the cause in
    // ExceptionInInitializerError, and processInitializerError turns it into the exception thrown
    // here.
    throw processInitializerError(err);
    }
  }
  
  protected BidirectionalAssociationTypeErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return BidirectionalAssociationTypeErrorMatcher.on(engine);
  }
  
  @Override
  public BidirectionalAssociationTypeErrorMatcher instantiate() {
    return BidirectionalAssociationTypeErrorMatcher.create();
  }
  
  @Override
  public BidirectionalAssociationTypeErrorMatch newEmptyMatch() {
    return BidirectionalAssociationTypeErrorMatch.newEmptyMatch();
  }
  
  @Override
  public BidirectionalAssociationTypeErrorMatch newMatch(final Object... parameters) {
    // Arguments must arrive in the order association, first stereotype, second stereotype. A wrong
    // type throws ClassCastException, and fewer than three arguments throws
    // ArrayIndexOutOfBoundsException.
    return BidirectionalAssociationTypeErrorMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[2]);
  }
}
