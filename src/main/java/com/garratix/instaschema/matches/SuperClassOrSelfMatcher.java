package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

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
  
  private static final int POSITION_SUPERCLASS = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SuperClassOrSelfMatcher.class);
  
  private SuperClassOrSelfMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return matches represented as a SuperClassOrSelfMatch object.
   * 
   */
  public Collection<SuperClassOrSelfMatch> getAllMatches(final Classifier pClass, final Classifier pSuperClass) {
    // A null in either slot leaves that parameter unbound, so passing two nulls returns every
    // match.
    return rawGetAllMatches(new Object[]{pClass, pSuperClass});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return a match represented as a SuperClassOrSelfMatch object, or null if no match is found.
   * 
   */
  public SuperClassOrSelfMatch getOneArbitraryMatch(final Classifier pClass, final Classifier pSuperClass) {
    // The cast relies on the base matcher building its results through tupleToMatch.
    return (SuperClassOrSelfMatch) rawGetOneArbitraryMatch(new Object[]{pClass, pSuperClass});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Classifier pClass, final Classifier pSuperClass) {
    return rawHasMatch(new Object[]{pClass, pSuperClass});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Classifier pClass, final Classifier pSuperClass) {
    return rawCountMatches(new Object[]{pClass, pSuperClass});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Classifier pClass, final Classifier pSuperClass, final IMatchProcessor<? super SuperClassOrSelfMatch> processor) {
    rawForEachMatch(new Object[]{pClass, pSuperClass}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Classifier pClass, final Classifier pSuperClass, final IMatchProcessor<? super SuperClassOrSelfMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pClass, pSuperClass}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public SuperClassOrSelfMatch newMatch(final Classifier pClass, final Classifier pSuperClass) {
    return SuperClassOrSelfMatch.newMatch(pClass, pSuperClass);
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfclass(final Object[] parameters) {
    // A HashSet drops duplicate values found across matches.
    Set<Classifier> results = new HashSet<Classifier>();
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclass() {
    // Passes an empty array, so neither parameter is bound.
    return rawAccumulateAllValuesOfclass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclass(final SuperClassOrSelfMatch partialMatch) {
    return rawAccumulateAllValuesOfclass(partialMatch.toArray());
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
    rawAccumulateAllValues(POSITION_SUPERCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass() {
    return rawAccumulateAllValuesOfsuperClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass(final SuperClassOrSelfMatch partialMatch) {
    return rawAccumulateAllValuesOfsuperClass(partialMatch.toArray());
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
  
  @Override
  protected SuperClassOrSelfMatch tupleToMatch(final Tuple t) {
    try {
    	// Results built here are immutable, so matches handed out by the engine cannot be changed.
    	return SuperClassOrSelfMatch.newMatch((Classifier) t.get(POSITION_CLASS), (Classifier) t.get(POSITION_SUPERCLASS));
    } catch(ClassCastException e) {
    	// A badly typed tuple is logged and gives null instead of throwing, so callers must allow
    	// for a null match.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected SuperClassOrSelfMatch arrayToMatch(final Object[] match) {
    try {
    	return SuperClassOrSelfMatch.newMatch((Classifier) match[POSITION_CLASS], (Classifier) match[POSITION_SUPERCLASS]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected SuperClassOrSelfMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// This is the only conversion that produces a mutable match.
    	return SuperClassOrSelfMatch.newMutableMatch((Classifier) match[POSITION_CLASS], (Classifier) match[POSITION_SUPERCLASS]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the query specification of the pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return com.garratix.instaschema.matchers.SuperClassOrSelfQuerySpecification.instance();
  }
}
