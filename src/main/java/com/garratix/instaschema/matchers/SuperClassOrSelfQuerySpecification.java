package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SuperClassOrSelfMatch;
import com.garratix.instaschema.matches.SuperClassOrSelfMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate SuperClassOrSelfMatcher in a type-safe way.
 * 
 * @see SuperClassOrSelfMatcher
 * @see SuperClassOrSelfMatch
 * 
 */
@SuppressWarnings("all")
public final class SuperClassOrSelfQuerySpecification extends BaseGeneratedEMFQuerySpecification<SuperClassOrSelfMatcher> {
  SuperClassOrSelfQuerySpecification() {
    // Binds to the shared SuperClassOrSelfPQuery singleton.
    super(SuperClassOrSelfPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   */
  public static SuperClassOrSelfQuerySpecification instance() {
    try{
    	// Reading the holder field loads the specification lazily and thread-safely via class
    	// initialization.
    	return SuperClassOrSelfQuerySpecificationHolder.specification;
    } catch (ExceptionInInitializerError err) {
    	// Converts initialization failures into the query runtime's exception type.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected SuperClassOrSelfMatcher instantiate(final ViatraQueryEngine engine) {
    return SuperClassOrSelfMatcher.on(engine);
  }
  
  @Override
  public SuperClassOrSelfMatcher instantiate() {
    return SuperClassOrSelfMatcher.create();
  }
  
  @Override
  public SuperClassOrSelfMatch newEmptyMatch() {
    return SuperClassOrSelfMatch.newEmptyMatch();
  }
  
  @Override
  public SuperClassOrSelfMatch newMatch(final Object... parameters) {
    // Both positions are Classifiers: index 0 the class, index 1 its superclass.
    return SuperClassOrSelfMatch.newMatch((Classifier) parameters[0], (Classifier) parameters[1]);
  }
}
