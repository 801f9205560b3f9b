/*
 * Wraps the shared HasSchemaCustomizationQuery definition in a VIATRA query specification and
 * routes the framework's untyped entry points (instantiate, newMatch, newEmptyMatch) to typed
 * factories of SchemaCustomizationMatcher and SchemaCustomizationMatch. The instance comes from
 * getInstance, which reads a static field of HasSchemaCustomizationQueryHolder. Any failure during
 * that holder's class initialization is converted before it reaches the caller. A match carries
 * five values in a fixed order: Element, InstanceSpecification, Stereotype, InstanceSpecification,
 * InstanceSpecification.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate SchemaCustomizationMatcher.
 * 
 * @see com.garratix.instaschema.matches.SchemaCustomizationMatcher
 * @see com.garratix.instaschema.matches.SchemaCustomizationMatch
 * 
 */
@SuppressWarnings("all")
public final class HasSchemaCustomizationQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  /**
   * Package-private so that callers go through getInstance rather than building their own copies;
   * every instance wraps the same query singleton.
   */
  HasSchemaCustomizationQuerySpecification() {
    super(HasSchemaCustomizationQuery.INSTANCE);
  }
  
  /**
   * @return an initialized pattern-specific query specification.
   */
  public static HasSchemaCustomizationQuerySpecification getInstance() {
    // The first read of the holder field triggers that class's static initialization. If it
    // throws, the JVM reports ExceptionInInitializerError, which processInitializerError turns
    // into the exception thrown here.
    try{
    	return HasSchemaCustomizationQueryHolder.specification;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  protected com.garratix.instaschema.matches.SchemaCustomizationMatcher createMatcher(final ViatraQueryEngine engine) {
    // Matchers are obtained per engine through on(engine), and newMatcher builds one
    // without an engine.
    return com.garratix.instaschema.matches.SchemaCustomizationMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matches.SchemaCustomizationMatcher newMatcher() {
    return com.garratix.instaschema.matches.SchemaCustomizationMatcher.create();
  }
  
  public com.garratix.instaschema.matches.SchemaCustomizationMatch emptyMatch() {
    return com.garratix.instaschema.matches.SchemaCustomizationMatch.newEmptyMatch();
  }
  
  /**
   * Casts are positional, so the array needs at least five entries in the order above. A wrong
   * type raises ClassCastException and a shorter array raises ArrayIndexOutOfBoundsException,
   * while null entries pass through the casts.
   */
  public com.garratix.instaschema.matches.SchemaCustomizationMatch createMatch(final Object... parameters) {
    return com.garratix.instaschema.matches.SchemaCustomizationMatch.newMatch((Element) parameters[0], (InstanceSpecification) parameters[1], (Stereotype) parameters[2], (InstanceSpecification) parameters[3], (InstanceSpecification) parameters[4]);
  }
  
  /**
   * The framework calls these untyped overrides, and each one only forwards to its typed
   * counterpart above.
   */
  @Override
  public ViatraQueryMatcher instantiate() {
    return newMatcher();
  }
  
  @Override
  protected ViatraQueryMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object[] parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
