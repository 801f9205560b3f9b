/*
 * Wraps the one-parameter isSchemaCustomizationUndirected query in a VIATRA BaseMatcher.
 * getMatcher finds or registers the matcher in an engine. Each typed query method packs its
 * InstanceSpecification argument into a one-element array and hands it to the matching raw
 * BaseMatcher method. BaseMatcher turns result tuples and arrays back into matches through the
 * tupleToMatch and arrayToMatch hooks, which build immutable matches, or mutable ones for
 * arrayToMatchMutable.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.IsSchemaCustomizationUndirectedQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Pattern matcher of the com.garratix.instaschema.queries.isSchemaCustomizationUndirected pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link IsSchemaCustomizationUndirectedMatch}.
 * 
 * @see IsSchemaCustomizationUndirectedMatch
 * @see IsSchemaCustomizationUndirectedQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class IsSchemaCustomizationUndirectedMatcher extends BaseMatcher<IsSchemaCustomizationUndirectedMatch> {
  /**
   * Position of schemaStereotypeInstance in the parameter array; it is the only parameter, so
   * index 0 selects it.
   */
  private static final int ALL_VALUES_INDEX = 0;
  
  /**
   * Records typing failures when a tuple or array is turned into a match.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IsSchemaCustomizationUndirectedMatcher.class);
  
  /**
   * Returns the matcher of the given engine, creating it there if it does not exist yet.
   * @param engine the existing VIATRA Query engine in which this matcher will be looked up or created.
   * 
   */
  public static IsSchemaCustomizationUndirectedMatcher getMatcher(final ViatraQueryEngine engine) {
    // The existing matcher is tried first, so repeated calls on one engine share one instance; the
    // cast assumes the engine built this class for this specification.
    IsSchemaCustomizationUndirectedMatcher instance = (IsSchemaCustomizationUndirectedMatcher) engine.getExistingMatcher(querySpecification());
    if (instance == null) {
        instance = (IsSchemaCustomizationUndirectedMatcher) engine.getMatcher(querySpecification());
    }
    return instance;
  }
  
  /**
   * Builds a matcher through the private constructor without registering it with any engine.
   */
  public static IsSchemaCustomizationUndirectedMatcher newMatcher() {
    return new IsSchemaCustomizationUndirectedMatcher();
  }
  
  private IsSchemaCustomizationUndirectedMatcher() {
    super(querySpecification());
  }
  
  /**
   * A null argument leaves the parameter unbound, so getAllMatches(null) asks for every match of
   * the pattern.
   */
  public Collection getAllMatches(final InstanceSpecification pSchemaStereotypeInstance) {
    return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance});
  }
  
  /**
   * When several matches fit, the returned one is arbitrary.
   */
  public IsSchemaCustomizationUndirectedMatch getOneMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    return (IsSchemaCustomizationUndirectedMatch)rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance});
  }
  
  public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    return rawHasMatch(new Object[]{pSchemaStereotypeInstance});
  }
  
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance) {
    return rawCountMatches(new Object[]{pSchemaStereotypeInstance});
  }
  
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor processor) {
    rawForEachMatch(new Object[]{pSchemaStereotypeInstance}, processor);
  }
  
  public boolean forOneMatch(final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor processor) {
    return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance}, processor);
  }
  
  public IsSchemaCustomizationUndirectedMatch createMatch(final InstanceSpecification pSchemaStereotypeInstance) {
    return IsSchemaCustomizationUndirectedMatch.newImmutableMatch(pSchemaStereotypeInstance);
  }
  
  /**
   * A HashSet is filled, so a value found in several matches appears once.
   */
  protected Set collectAllValues(final Object[] parameters) {
    final HashSet results = new HashSet();
    rawAccumulateAllValues(ALL_VALUES_INDEX, parameters, results);
    return results;
  }
  
  public Set getAllValues() {
    // The empty array binds no parameter, so every value of schemaStereotypeInstance is collected.
    return collectAllValues(emptyArray());
  }
  
  protected IsSchemaCustomizationUndirectedMatch newMatchFromTuple(final Tuple t) {
    try {
    	// Throws ClassCastException if the tuple's first element is not an InstanceSpecification.
    	return IsSchemaCustomizationUndirectedMatch.newImmutableMatch((InstanceSpecification)t.get(0));
    } catch(ClassCastException e) {
    	// The error is logged and null returned, so callers of tupleToMatch can receive null.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  protected IsSchemaCustomizationUndirectedMatch newMatchFromArray(final Object[] parameters) {
    try {
    	// Reads only parameters[0]; the array must have at least one element.
    	return IsSchemaCustomizationUndirectedMatch.newImmutableMatch((InstanceSpecification)parameters[0]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  protected IsSchemaCustomizationUndirectedMatch newMutableMatchFromArray(final Object[] parameters) {
    try {
    	// Same conversion as newMatchFromArray, but the result stays editable through its setters.
    	return IsSchemaCustomizationUndirectedMatch.newMatch((InstanceSpecification)parameters[0]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  public static IQuerySpecification querySpecification() {
    // The same specification feeds the constructor and the engine lookup in getMatcher.
    return IsSchemaCustomizationUndirectedQuerySpecification.getInstance();
  }
  
  protected IsSchemaCustomizationUndirectedMatch tupleToMatch(final Tuple t) {
    return newMatchFromTuple(t);
  }
  
  protected IsSchemaCustomizationUndirectedMatch arrayToMatchMutable(final Object[] t) {
    return newMutableMatchFromArray(t);
  }
  
  protected IsSchemaCustomizationUndirectedMatch arrayToMatch(final Object[] t) {
    return newMatchFromArray(t);
  }
}
