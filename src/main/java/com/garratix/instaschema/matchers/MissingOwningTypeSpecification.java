package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.ClassStereotypeClassMatcher;
import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ClassStereotypeClassMatcher in a type-safe way.
 * 
 */
public final class MissingOwningTypeSpecification extends BaseGeneratedEMFQuerySpecification<ClassStereotypeClassMatcher> {
  /**
   * Wraps MissingSuggestedOwnedTypeQuery, although the class is named MissingOwningType.
   */
  MissingOwningTypeSpecification() {
    super(MissingSuggestedOwnedTypeQuery.INSTANCE);
  }
  
  /**
   * Returns the singleton specification, initialized on first access.
   * 
   */
  public static MissingOwningTypeSpecification instance() {
    try{
    	// Returns the value of MistypedTargetStereotypeMatcherHolder.INSTANCE; initialisation
    	// errors raised in that holder are converted below.
    	return MistypedTargetStereotypeMatcherHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ClassStereotypeClassMatcher instantiate(final ViatraQueryEngine engine) {
    // The matcher type ClassStereotypeClassMatcher differs from the match type
    // MissingSuggestedOwnedTypeMatch used below.
    return ClassStereotypeClassMatcher.getOrCreate(engine);
  }
  
  @Override
  public ClassStereotypeClassMatcher instantiate() {
    return ClassStereotypeClassMatcher.create();
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatch newEmptyMatch() {
    return MissingSuggestedOwnedTypeMatch.newEmptyMatch();
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatch newMatch(final Object... parameters) {
    // Casts follow the index order firstClass, stereotype, secondClass.
    return MissingSuggestedOwnedTypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
}
