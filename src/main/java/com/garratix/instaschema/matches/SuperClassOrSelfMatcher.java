package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;

/**
 * Pattern matcher API of the getSuperClassOrSelf pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link SuperClassOrSelfMatch}.
 * 
 * @see SuperClassOrSelfMatch
 * @see com.garratix.instaschema.matchers.SuperClassOrSelfQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class SuperClassOrSelfMatcher extends BaseMatcher<SuperClassOrSelfMatch> {
  /**
   * Returns the matcher of the pattern within an existing VIATRA Query engine,
   * reusing the matcher already present in the engine if there is one.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static SuperClassOrSelfMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    SuperClassOrSelfMatcher matcher = (SuperClassOrSelfMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses the matcher the engine already holds, so repeated calls share one matcher.
    if (matcher == null) {
    	// The cast works only because the specification produces SuperClassOrSelfMatcher
    	// instances.
    	matcher = (SuperClassOrSelfMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance. 
   * 
   */
  public static SuperClassOrSelfMatcher create() {
    // Not tied to any engine and never reuses an engine's existing matcher.
    return new SuperClassOrSelfMatcher();
  }
  
  /**
   * Must match the order of parameterNameList in SuperClassOrSelfMatch.
   */
  private static final int POSITION_CLASS = 0;
  
  /**
   * superClass is slot 1; swapping the two constants would collect class values where superClass
   * values are expected.
   */
  private static final int POSITION_SUPERCLASS = 1;
  
  private SuperClassOrSelfMatcher() {
    // The matcher is built on the same specification that on() uses for its engine lookup.
    super(querySpecification());
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfclass(final Object[] parameters) {
    // A HashSet drops duplicate values found across matches.
    Set<Classifier> results = new HashSet<Classifier>();
    // Only position 0 is collected. Non-null entries in parameters limit which matches contribute.
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclass(final Classifier pSuperClass) {
    // The queried position is null so it stays free, and superClass filters the results.
    return rawAccumulateAllValuesOfclass(new Object[]{
    null, 
    pSuperClass});
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfsuperClass(final Object[] parameters) {
    Set<Classifier> results = new HashSet<Classifier>();
    // Only position 1 is collected, and the HashSet merges values repeated across matches.
    rawAccumulateAllValues(POSITION_SUPERCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass(final Classifier pClass) {
    // The superClass slot is null so its values can be collected for the given class.
    return rawAccumulateAllValuesOfsuperClass(new Object[]{
    pClass, 
    null});
  }
  
  /**
   * @return the query specification of the pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // The specification is returned as a raw type, which is why on() casts what the engine
    // returns.
    return com.garratix.instaschema.matchers.SuperClassOrSelfQuerySpecification.instance();
  }
}
