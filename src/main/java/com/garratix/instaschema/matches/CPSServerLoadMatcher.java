package com.garratix.instaschema.matches;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.garratix.instaschema.matchers.CPSServerLoadQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Generated pattern matcher API of the com.garratix.instaschema.queries.CPSServerLoad pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Class, Class, Integer)},
 * e.g. in conjunction with {@link CPSServerLoadMatch}.
 * 
 * <p>Matches of the pattern will be represented as {@link CPSServerLoadMatch}.
 * 
 * @see CPSServerLoadMatch
 * 
 */
@SuppressWarnings("all")
public class CPSServerLoadMatcher extends BaseMatcher<CPSServerLoadMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates from this engine.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static CPSServerLoadMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    CPSServerLoadMatcher matcher = (CPSServerLoadMatcher)engine.getExistingMatcher(querySpecification());
    if (matcher == null) {
      // Asks the engine to build and register the matcher when none exists yet.
      matcher = (CPSServerLoadMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Returns a matcher not yet attached to any engine.
   */
  public static CPSServerLoadMatcher create() {
    return new CPSServerLoadMatcher();
  }
  
  /**
   * Tuple and array positions; these must match the order in CPSServerLoadMatch.parameterNames and
   * toArray.
   */
  private static final int POSITION_CPS = 0;
  
  private static final int POSITION_SERVER = 1;
  
  private static final int POSITION_WEIGHT = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CPSServerLoadMatcher.class);
  
  private CPSServerLoadMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return matches represented as a CPSServerLoadMatch object.
   * 
   */
  public Collection<CPSServerLoadMatch> getAllMatches(final Class pCps, final Class pServer, final Integer pWeight) {
    // A null element in the array leaves that parameter unbound, so passing all nulls returns
    // every match.
    return rawGetAllMatches(new Object[]{pCps, pServer, pWeight});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return a match represented as a CPSServerLoadMatch object, or null if no match is found.
   * 
   */
  public CPSServerLoadMatch getOneArbitraryMatch(final Class pCps, final Class pServer, final Integer pWeight) {
    // Returns null when no match fits the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pCps, pServer, pWeight});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Class pCps, final Class pServer, final Integer pWeight) {
    return rawHasMatch(new Object[]{pCps, pServer, pWeight});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Class pCps, final Class pServer, final Integer pWeight) {
    // The count covers only matches that agree with every non-null argument.
    return rawCountMatches(new Object[]{pCps, pServer, pWeight});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Class pCps, final Class pServer, final Integer pWeight, final IMatchProcessor<? super CPSServerLoadMatch> processor) {
    rawForEachMatch(new Object[]{pCps, pServer, pWeight}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Class pCps, final Class pServer, final Integer pWeight, final IMatchProcessor<? super CPSServerLoadMatch> processor) {
    // The processor is invoked at most once; false means it was not invoked at all.
    return rawForOneArbitraryMatch(new Object[]{pCps, pServer, pWeight}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link CPSServerLoadMatch#createEmpty()} to obtain a mutable match object.
   * @param pCps the fixed value of pattern parameter cps, or null if not bound.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public CPSServerLoadMatch newMatch(final Class pCps, final Class pServer, final Integer pWeight) {
    // Builds a detached immutable match only; the engine is not consulted.
    return CPSServerLoadMatch.newImmutable(pCps, pServer, pWeight);
  }
  
  /**
   * Retrieve the set of values that occur in matches for cps.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfcps(final Object[] parameters) {
    // Results go into a set, so a value appearing in several matches is returned once.
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_CPS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for cps.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfCps() {
    // The empty array leaves every parameter unbound, giving all cps values over all matches.
    return rawAccumulateAllValuesOfcps(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for cps.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfCps(final CPSServerLoadMatch partialMatch) {
    // Null fields in the partial match are unbound and act as wildcards.
    return rawAccumulateAllValuesOfcps(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for cps.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfCps(final Class pServer, final Integer pWeight) {
    // The cps slot stays null because it is the parameter being collected.
    return rawAccumulateAllValuesOfcps(new Object[]{ 
    null, 
    pServer, 
    pWeight});
  }
  
  /**
   * Retrieve the set of values that occur in matches for server.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfserver(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_SERVER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for server.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfServer() {
    // Same as the cps variant: no parameter bound, all server values returned.
    return rawAccumulateAllValuesOfserver(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for server.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfServer(final CPSServerLoadMatch partialMatch) {
    return rawAccumulateAllValuesOfserver(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for server.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfServer(final Class pCps, final Integer pWeight) {
    // The server slot is left null since that is the value being gathered.
    return rawAccumulateAllValuesOfserver(new Object[]{ 
    pCps, 
    null, 
    pWeight});
  }
  
  /**
   * Retrieve the set of values that occur in matches for weight.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Integer> rawAccumulateAllValuesOfweight(final Object[] parameters) {
    Set<Integer> results = new HashSet<Integer>();
    rawAccumulateAllValues(POSITION_WEIGHT, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for weight.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Integer> getAllValuesOfWeight() {
    // No bound parameters, so every weight value in the match set is returned.
    return rawAccumulateAllValuesOfweight(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for weight.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Integer> getAllValuesOfWeight(final CPSServerLoadMatch partialMatch) {
    return rawAccumulateAllValuesOfweight(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for weight.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Integer> getAllValuesOfWeight(final Class pCps, final Class pServer) {
    // The weight slot is left null since that is the value being gathered.
    return rawAccumulateAllValuesOfweight(new Object[]{ 
    pCps, 
    pServer, 
    null});
  }
  
  @Override
  protected CPSServerLoadMatch tupleToMatch(final Tuple t) {
    try {
    	// Tuple entries are cast by position; a wrong type is logged and null is returned instead
    	// of throwing.
    	return CPSServerLoadMatch.newImmutable((Class) t.get(POSITION_CPS), (Class) t.get(POSITION_SERVER), (Integer) t.get(POSITION_WEIGHT));
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      // Callers receive null for a badly typed tuple and must expect it.
      return null;
    }
  }
  
  @Override
  protected CPSServerLoadMatch arrayToMatch(final Object[] match) {
    try {
      // Array elements are read by the POSITION_ constants; the array needs at least three
      // entries.
      return CPSServerLoadMatch.newImmutable((Class) match[POSITION_CPS], (Class) match[POSITION_SERVER], (Integer) match[POSITION_WEIGHT]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected CPSServerLoadMatch arrayToMatchMutable(final Object[] match) {
    try {
      // Same conversion as arrayToMatch but produces a match whose fields can still be set.
      return CPSServerLoadMatch.newMutable((Class) match[POSITION_CPS], (Class) match[POSITION_SERVER], (Integer) match[POSITION_WEIGHT]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification querySpecification() {
    // All matchers and matches of this pattern share this single specification instance.
    return CPSServerLoadQuerySpecification.getInstance();
  }
}
