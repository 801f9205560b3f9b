/*
 * Connects the internal query ClassifierInAuxResourceQuery.INSTANCE to the typed ClassifierMatcher
 * and ClassifierMatch API, so engines and callers get matchers and matches without casting.
 * getInstance hands out one shared instance kept in a holder class.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassifierMatch;
import com.garratix.instaschema.matches.ClassifierMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * Pattern-specific query specification that can instantiate ClassifierMatcher in a type-safe way.
* @see ClassifierMatcher
* @see ClassifierMatch
 *
 */
@SuppressWarnings("all")
public final class ClassifierQuerySpecification extends BaseGeneratedEMFQuerySpecification<ClassifierMatcher> {
  ClassifierQuerySpecification() {
    super(ClassifierInAuxResourceQuery.INSTANCE);
  }
  
  public static ClassifierQuerySpecification getInstance() {
    try{
      return ClassifierQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // A failure while the holder class initializes surfaces as ExceptionInInitializerError,
      // which is converted and rethrown.
      throw processInitializerError(err);
    }
  }
  
  @Override
  protected ClassifierMatcher instantiate(final ViatraQueryEngine engine) {
    return ClassifierMatcher.on(engine);
  }
  
  @Override
  public ClassifierMatcher instantiate() {
    return ClassifierMatcher.create();
  }
  
  @Override
  public ClassifierMatch newEmptyMatch() {
    return ClassifierMatch.newEmptyMatch();
  }
  
  @Override
  public ClassifierMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read; it must be a Classifier, or the cast throws ClassCastException.
    return ClassifierMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier) parameters[0]);
  }
}
