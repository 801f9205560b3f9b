/*
 * Gives typed access to MissingSuggestedOwnedType matches over a first class, a stereotype and a
 * second class. It wraps MissingSuggestedOwnedTypeQuery.INSTANCE, returns a singleton kept in a
 * holder class, and creates matchers and match objects.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatcher;
import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MissingSuggestedOwnedTypeMatcher in a type-safe way.
 * 
 */
public final class MissingSuggestedOwnedTypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MissingSuggestedOwnedTypeMatcher> {
  /**
   * Package-private, so only code in this package can create it.
   */
  MissingSuggestedOwnedTypeQuerySpecification() {
    super(MissingSuggestedOwnedTypeQuery.INSTANCE);
  }
  
  /**
   * Returns the singleton specification, initialized on first access.
   * 
   */
  public static MissingSuggestedOwnedTypeQuerySpecification instance() {
    try{
    	// Reads a holder class's static INSTANCE field; an error thrown while that class
    	// initializes arrives as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return MistypedTargetStereotypeMatcherHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected MissingSuggestedOwnedTypeMatcher instantiate(final ViatraQueryEngine engine) {
    return MissingSuggestedOwnedTypeMatcher.getOrCreate(engine);
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatcher instantiate() {
    return MissingSuggestedOwnedTypeMatcher.create();
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatch newEmptyMatch() {
    return MissingSuggestedOwnedTypeMatch.newEmptyMatch();
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatch newMatch(final Object... parameters) {
    // Casts positions 0, 1 and 2 as first class, stereotype and second class; a shorter array or a
    // wrong type fails with an unchecked exception.
    return MissingSuggestedOwnedTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
}
