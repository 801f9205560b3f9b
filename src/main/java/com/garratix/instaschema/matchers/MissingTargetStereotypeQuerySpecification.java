/*
 * Wraps MissingTargetStereotypeQuery.INSTANCE as a typed specification that creates
 * MissingTargetStereotypeMatcher and its matches. The shared instance is obtained lazily from
 * MissingTargetStereotypeSpecificationHolder.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.matches.MissingTargetStereotypeMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MissingTargetStereotypeMatcher in a type-safe way.
 * 
 * @see MissingTargetStereotypeMatcher
 * @see MissingTargetStereotypeMatch
 * 
 */
@SuppressWarnings("all")
public final class MissingTargetStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MissingTargetStereotypeMatcher> {
  MissingTargetStereotypeQuerySpecification() {
    super(MissingTargetStereotypeQuery.INSTANCE);
  }
  
  /**
   * The holder loads on first call, so the specification is built only when needed. A failure in
   * its static initializer arrives as ExceptionInInitializerError and is converted by
   * processInitializerError.
   */
  public static MissingTargetStereotypeQuerySpecification instance() {
    try{
        return MissingTargetStereotypeSpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected MissingTargetStereotypeMatcher instantiate(final ViatraQueryEngine engine) {
    // Takes the engine through getInstance, whereas the no-argument instantiate calls newInstance.
    return MissingTargetStereotypeMatcher.getInstance(engine);
  }
  
  @Override
  public MissingTargetStereotypeMatcher instantiate() {
    return MissingTargetStereotypeMatcher.newInstance();
  }
  
  @Override
  public MissingTargetStereotypeMatch newEmptyMatch() {
    return MissingTargetStereotypeMatch.newEmptyMatch();
  }
  
  @Override
  public MissingTargetStereotypeMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read; a value that is not a UML Class throws ClassCastException.
    return MissingTargetStereotypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]);
  }
}
