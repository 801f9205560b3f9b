/*
 * Gives typed access to the MissingPossibleOwningType query. It wraps the shared query object,
 * returns a singleton kept in a holder class, and creates matchers and match objects.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MissingPossibleOwningTypeMatcher in a type-safe way.
 * 
 */
public final class MissingPossibleOwningTypeSpecification extends BaseGeneratedEMFQuerySpecification<MissingPossibleOwningTypeMatcher> {
  /**
   * Package-private so the holder class can create the singleton.
   */
  MissingPossibleOwningTypeSpecification() {
    super(MissingPossibleOwningTypeQuery.INSTANCE);
  }
  
  /**
   * Returns the singleton specification, initialized on first access.
   * 
   */
  public static MissingPossibleOwningTypeSpecification instance() {
    try{
    	// Reading the holder's field loads that class, which builds and initializes the
    	// specification; a failure there arrives as ExceptionInInitializerError and is converted.
    	return MissingPossibleOwningTypeSpecificationHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected MissingPossibleOwningTypeMatcher instantiate(final ViatraQueryEngine engine) {
    return MissingPossibleOwningTypeMatcher.on(engine);
  }
  
  @Override
  public MissingPossibleOwningTypeMatcher instantiate() {
    return MissingPossibleOwningTypeMatcher.create();
  }
  
  @Override
  public MissingPossibleOwningTypeMatch newEmptyMatch() {
    return MissingPossibleOwningTypeMatch.newEmptyMatch();
  }
  
  @Override
  public MissingPossibleOwningTypeMatch newMatch(final Object... parameters) {
    // Casts positions 0, 1 and 2 as c1, ownedType and c2; a shorter array throws
    // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
    return MissingPossibleOwningTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
}
