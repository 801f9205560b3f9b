package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SuperClassMatch;
import com.garratix.instaschema.matches.SuperClassMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate SuperClassMatcher in a type-safe way.
 * 
 * @see SuperClassMatcher
 * @see SuperClassMatch
 * 
 */
@SuppressWarnings("all")
public final class TransitiveSuperClassQuerySpecification extends BaseGeneratedEMFQuerySpecification<SuperClassMatcher> {
  TransitiveSuperClassQuerySpecification() {
    // Wraps the TransitiveSuperClassPQuery singleton, although its matcher and match types are
    // named SuperClass.
    super(TransitiveSuperClassPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   */
  public static TransitiveSuperClassQuerySpecification instance() {
    try{
    	// Holder field access triggers lazy, one-time initialization.
    	return TransitiveSuperClassQuerySpecificationHolder.specification;
    } catch (ExceptionInInitializerError err) {
    	// Initialization failures are rethrown as the query runtime's exception type.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected SuperClassMatcher instantiate(final ViatraQueryEngine engine) {
    return SuperClassMatcher.on(engine);
  }
  
  @Override
  public SuperClassMatcher instantiate() {
    return SuperClassMatcher.create();
  }
  
  @Override
  public SuperClassMatch newEmptyMatch() {
    return SuperClassMatch.newEmptyMatch();
  }
  
  @Override
  public SuperClassMatch newMatch(final Object... parameters) {
    // Index 0 is the classifier and index 1 its super class; both are cast to Classifier.
    return SuperClassMatch.newMatch((Classifier) parameters[0], (Classifier) parameters[1]);
  }
}
