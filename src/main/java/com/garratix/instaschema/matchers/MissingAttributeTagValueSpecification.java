/*
 * Typed VIATRA specification for MissingAttributeTagValue that wraps the shared query definition
 * and builds MissingAttributeTagValueMatcher and immutable MissingAttributeTagValueMatch objects.
 * It also holds the two static predicates that the evaluators call while the pattern is matched.
 * getInstance reads MissingAttributeTagValueSpecificationHolder.INSTANCE, whose class
 * initialization constructs and initializes the specification on first use.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate MissingAttributeTagValueMatcher.
 * 
 * @see com.garratix.instaschema.matches.MissingAttributeTagValueMatcher
 * @see com.garratix.instaschema.matches.MissingAttributeTagValueMatch
 * 
 */
@SuppressWarnings("all")
public final class MissingAttributeTagValueSpecification extends BaseGeneratedEMFQuerySpecification {
  MissingAttributeTagValueSpecification() {
    super(MissingAttributeTagValueQuery.INSTANCE);
  }
  
  /**
   * @return an initialized pattern-specific query specification.
   */
  public static MissingAttributeTagValueSpecification getInstance() {
    try{
    	// Any failure in the holder's static initializer arrives as ExceptionInInitializerError
    	// and is converted before it is thrown.
    	return MissingAttributeTagValueSpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  protected com.garratix.instaschema.matches.MissingAttributeTagValueMatcher createMatcher(final ViatraQueryEngine engine) {
    return com.garratix.instaschema.matches.MissingAttributeTagValueMatcher.on(engine);
  }
  
  public com.garratix.instaschema.matches.MissingAttributeTagValueMatcher newMatcher() {
    return com.garratix.instaschema.matches.MissingAttributeTagValueMatcher.create();
  }
  
  public com.garratix.instaschema.matches.MissingAttributeTagValueMatch emptyMatch() {
    return com.garratix.instaschema.matches.MissingAttributeTagValueMatch.newEmptyMatch();
  }
  
  public com.garratix.instaschema.matches.MissingAttributeTagValueMatch createMatch(final Object... parameters) {
    // parameters[0] must be a Class and parameters[1] a Property, matching the query's elem, prop
    // order.
    return com.garratix.instaschema.matches.MissingAttributeTagValueMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Property) parameters[1]);
  }
  
  static boolean isPositive(final Integer value) {
    // Unboxing a null value throws NullPointerException. A value of 1 gives true, while 0 or any
    // negative gives false.
    return (value).intValue() > 0;
  }
  
  static boolean isNotBaseName(final String propname) {
    // The test matches the substring anywhere in the name, so "my_base_x" is rejected as well as
    // "base_Class". A null name throws NullPointerException.
    return !propname.contains("base_");
  }
  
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
