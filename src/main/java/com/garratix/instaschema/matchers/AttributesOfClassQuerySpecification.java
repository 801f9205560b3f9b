/*
 * Exposes AttributesOfClassQuery.INSTANCE as a public query specification that creates
 * ClassPropertyMatcher and ClassPropertyMatch objects. The shared instance comes from
 * AttributesOfClassSpecificationHolder, and the generic instantiate and newMatch overrides forward
 * to the typed methods here.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassPropertyMatch;
import com.garratix.instaschema.matches.ClassPropertyMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ClassPropertyMatcher in a type-safe way.
 * 
 * @see ClassPropertyMatcher
 * @see ClassPropertyMatch
 * 
 */
@SuppressWarnings("all")
public final class AttributesOfClassQuerySpecification extends BaseGeneratedEMFQuerySpecification<ClassPropertyMatcher> {
  AttributesOfClassQuerySpecification() {
    super(AttributesOfClassQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static AttributesOfClassQuerySpecification getInstance() {
    // Reading the holder's field starts its class initialization, which constructs the
    // specification and then calls ensureInitializedInternalSneaky. A failure there surfaces as
    // ExceptionInInitializerError, which processInitializerError converts.
    try{
    	return AttributesOfClassSpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  protected ClassPropertyMatcher createMatcher(final ViatraQueryEngine engine) {
    return ClassPropertyMatcher.getInstance(engine);
  }
  
  /**
   * Takes no engine, unlike createMatcher above, which looks up the matcher for a given engine.
   */
  public ClassPropertyMatcher getMatcher() {
    return ClassPropertyMatcher.create();
  }
  
  /**
   * Returns a mutable empty match, whereas createMatch returns an immutable one.
   */
  public ClassPropertyMatch emptyMatch() {
    return ClassPropertyMatch.newEmptyMutableMatch();
  }
  
  /**
   * Arguments are positional: index 0 must be a Class and index 1 a Property. A wrong type raises
   * ClassCastException, and fewer than two arguments raise ArrayIndexOutOfBoundsException.
   */
  public ClassPropertyMatch createMatch(final Object... parameters) {
    return ClassPropertyMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1]);
  }
  
  @Override
  public ClassPropertyMatcher instantiate() {
    return getMatcher();
  }
  
  @Override
  protected ClassPropertyMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object... parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
