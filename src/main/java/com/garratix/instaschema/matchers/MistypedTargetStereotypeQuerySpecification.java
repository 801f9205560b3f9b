/*
 * Wraps MistypedTargetStereotypeQuery.INSTANCE as a typed specification that produces
 * MistypedTargetStereotypeMatcher and its matches.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.matches.MistypedTargetStereotypeMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MistypedTargetStereotypeMatcher in a type-safe way.
 * 
 * @see MistypedTargetStereotypeMatcher
 * @see MistypedTargetStereotypeMatch
 * 
 */
@SuppressWarnings("all")
public final class MistypedTargetStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MistypedTargetStereotypeMatcher> {
  MistypedTargetStereotypeQuerySpecification() {
    super(MistypedTargetStereotypeQuery.INSTANCE);
  }
  
  public static MistypedTargetStereotypeQuerySpecification instance() {
    try{
        // Returns the instance held by StereotypeClassQuerySpecificationHolder. Loading that
        // holder runs its static initializer, and an ExceptionInInitializerError from that
        // initializer is converted by processInitializerError.
        return StereotypeClassQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected MistypedTargetStereotypeMatcher instantiate(final ViatraQueryEngine engine) {
    return MistypedTargetStereotypeMatcher.getInstance(engine);
  }
  
  @Override
  public MistypedTargetStereotypeMatcher instantiate() {
    return MistypedTargetStereotypeMatcher.newInstance();
  }
  
  @Override
  public MistypedTargetStereotypeMatch newEmptyMatch() {
    // Empty and filled matches come from the match class's newEmpty and createImmutableMatch
    // factories.
    return MistypedTargetStereotypeMatch.newEmpty();
  }
  
  @Override
  public MistypedTargetStereotypeMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read; a value that is not a UML Class raises ClassCastException, and
    // an empty array raises ArrayIndexOutOfBoundsException.
    return MistypedTargetStereotypeMatch.createImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]);
  }
}
