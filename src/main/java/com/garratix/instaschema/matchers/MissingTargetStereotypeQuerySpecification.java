package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.matches.ClassMatcher2;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ClassMatcher2 in a type-safe way.
 * 
 * @see ClassMatcher2
 * @see MissingTargetStereotypeMatch
 * 
 */
@SuppressWarnings("all")
public final class MissingTargetStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<ClassMatcher2> {
  /**
   * Package-private constructor, so outside callers go through instance().
   */
  MissingTargetStereotypeQuerySpecification() {
    super(MissingTargetStereotypeQuery.INSTANCE);
  }
  
  /**
   * The holder class creates the specification lazily on first use. Any failure during its static
   * initialization is converted by processInitializerError.
   */
  public static MissingTargetStereotypeQuerySpecification instance() {
    try{
        return MissingTargetStereotypeSpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ClassMatcher2 instantiate(final ViatraQueryEngine engine) {
    return ClassMatcher2.getInstance(engine);
  }
  
  @Override
  public ClassMatcher2 instantiate() {
    return ClassMatcher2.newInstance();
  }
  
  @Override
  public MissingTargetStereotypeMatch newEmptyMatch() {
    return MissingTargetStereotypeMatch.newEmptyMatch();
  }
  
  /**
   * Only parameters[0] is read and cast to Class. Any other type there throws ClassCastException.
   */
  @Override
  public MissingTargetStereotypeMatch newMatch(final Object... parameters) {
    return MissingTargetStereotypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]);
  }
}
