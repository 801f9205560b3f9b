package com.garratix.instaschema.b;

import com.garratix.instaschema.b.b.QueryDefinitionPrecondition;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;

/**
 * Generated pattern matcher API of the com.garratix.instaschema.b.classDefinition pattern,
 * providing pattern-specific query methods.
 * 
 * @see ClassDefinitionMatch
 * @see QueryDefinitionPrecondition
 * 
 */
@SuppressWarnings("all")
public class ClassDefinitionMatcher extends BaseMatcher<ClassDefinitionMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   */
  public static ClassDefinitionMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    ClassDefinitionMatcher matcher = (ClassDefinitionMatcher) engine.getExistingMatcher(querySpecification());
    // getExistingMatcher gives null when this engine has no matcher for the query yet. getMatcher
    // then builds one, so later calls for the same engine reuse it.
    if (matcher == null) {
        matcher = (ClassDefinitionMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * The matcher made here is not bound to any engine, unlike the one from on(engine).
   */
  public static ClassDefinitionMatcher create() {
    return new ClassDefinitionMatcher();
  }
  
  private ClassDefinitionMatcher() {
    super(querySpecification());
  }
  
  /**
   * @return the query specification from which this matcher can be instantiated.
   * 
   */
  public static IQuerySpecification<ClassDefinitionMatcher> querySpecification() {
    return QueryDefinitionPrecondition.instance();
  }
}
