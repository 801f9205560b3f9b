package com.garratix.instaschema.matches;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.garratix.instaschema.matchers.CPSServerOverloadWarningQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Pattern matcher for the pattern with a class, an integer and a double parameter,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link CPSServerOverloadWarningMatch}.
 * 
 * @see CPSServerOverloadWarningMatch
 * @see CPSServerOverloadWarningQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class CPSServerOverloadWarningMatcher extends BaseMatcher<CPSServerOverloadWarningMatch> {
  /**
   * Tuple and array positions follow the pattern parameter order: serverClass, then loadValue,
   * then average.
   */
  private static final int POSITION_SERVERCLASS = 0;
  
  private static final int POSITION_LOADVALUE = 1;
  
  private static final int POSITION_AVERAGE = 2;
  
  /**
   * Shared by all instances; used only to report entries that fail the casts in the conversion
   * methods.
   */
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(CPSServerOverloadWarningMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static CPSServerOverloadWarningMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    CPSServerOverloadWarningMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuses the engine's cached matcher when there is one, so repeated calls share a single match
    // set.
    if (matcher == null) {
      // Only reached when the engine holds no matcher for this specification yet; later on() calls
      // then take the branch above.
      matcher = engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher instance that is not attached to an engine.
   */
  public static CPSServerOverloadWarningMatcher create() {
    // Goes through the private constructor, so it uses the same singleton specification as on().
    return new CPSServerOverloadWarningMatcher();
  }
  
  /**
   * Private constructor, hiding external instantiation.
   * @see #on(ViatraQueryEngine)
   */
  private CPSServerOverloadWarningMatcher() {
    // Always bound to the singleton query specification.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return matches represented as a CPSServerOverloadWarningMatch object.
   * 
   */
  @SuppressWarnings("null")
  public Collection<CPSServerOverloadWarningMatch> getAllMatches(final Class pServerClass, final Integer pLoadValue, final Double pAverage) {
    // Null entries leave their parameter unbound; all nulls returns every match.
    return rawGetAllMatches(new Object[]{pServerClass, pLoadValue, pAverage});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return a match represented as a CPSServerOverloadWarningMatch object, or null if no match is found.
   * 
   */
  @SuppressWarnings("null")
  public CPSServerOverloadWarningMatch getOneArbitraryMatch(final Class pServerClass, final Integer pLoadValue, final Double pAverage) {
    // The array order must follow the POSITION_ constants; null is returned when nothing fits, and
    // with all nulls any match of the pattern may be returned.
    return rawGetOneArbitraryMatch(new Object[]{pServerClass, pLoadValue, pAverage});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  @SuppressWarnings("null")
  public boolean hasMatch(final Class pServerClass, final Integer pLoadValue, final Double pAverage) {
    // With all arguments null this is true whenever the pattern has at least one match.
    return rawHasMatch(new Object[]{pServerClass, pLoadValue, pAverage});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  @SuppressWarnings("null")
  public int countMatches(final Class pServerClass, final Integer pLoadValue, final Double pAverage) {
    // Counts whole matches, so two matches sharing a serverClass count twice; zero when nothing
    // fits.
    return rawCountMatches(new Object[]{pServerClass, pLoadValue, pAverage});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  @SuppressWarnings("null")
  public void forEachMatch(final Class pServerClass, final Integer pLoadValue, final Double pAverage, final IMatchProcessor<? super CPSServerOverloadWarningMatch> processor) {
    // The processor runs once per fitting match and not at all when there are none.
    rawForEachMatch(new Object[]{pServerClass, pLoadValue, pAverage}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  @SuppressWarnings("null")
  public boolean forOneArbitraryMatch(final Class pServerClass, final Integer pLoadValue, final Double pAverage, final IMatchProcessor<? super CPSServerOverloadWarningMatch> processor) {
    // The processor runs at most once; false means it was never called.
    return rawForOneArbitraryMatch(new Object[]{pServerClass, pLoadValue, pAverage}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pServerClass the fixed value of pattern parameter serverClass, or null if not bound.
   * @param pLoadValue the fixed value of pattern parameter loadValue, or null if not bound.
   * @param pAverage the fixed value of pattern parameter average, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public CPSServerOverloadWarningMatch newMatch(final Class pServerClass, final Integer pLoadValue, final Double pAverage) {
    // Built only from the arguments, with no engine lookup, so the result need not be an actual
    // match of the pattern.
    return CPSServerOverloadWarningMatch.newImmutable(pServerClass, pLoadValue, pAverage);
  }
  
  /**
   * Retrieve the set of values that occur in matches for serverClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfserverClass(final Object[] parameters) {
    // A HashSet, so values repeated across matches appear once and order is not kept.
    Set<Class> results = new HashSet<Class>();
    // Collects the value at index 0 from every match that fits the bound entries of parameters.
    rawAccumulateAllValues(POSITION_SERVERCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for serverClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfserverClass() {
    // An empty array binds nothing, so values come from all matches.
    return rawAccumulateAllValuesOfserverClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for serverClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfserverClass(final CPSServerOverloadWarningMatch partialMatch) {
    // The array from toArray follows the POSITION_ order; any parameter the partial match binds,
    // including serverClass, narrows the collected values, and a null partialMatch throws
    // NullPointerException.
    return rawAccumulateAllValuesOfserverClass(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for serverClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfserverClass(final java.lang.Integer pLoadValue, final java.lang.Double pAverage) {
    // serverClass is left null because it is the value being collected.
    return rawAccumulateAllValuesOfserverClass(new Object[]{
    null, 
    pLoadValue, 
    pAverage});
  }
  
  /**
   * Retrieve the set of values that occur in matches for loadValue.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<java.lang.Integer> rawAccumulateAllValuesOfloadValue(final Object[] parameters) {
    Set<java.lang.Integer> results = new HashSet<java.lang.Integer>();
    // Index 1 of each fitting match, cast to Integer in the match conversion methods.
    rawAccumulateAllValues(POSITION_LOADVALUE, parameters, results);
    // Empty, not null, when no match fits.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for loadValue.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Integer> getAllValuesOfloadValue() {
    return rawAccumulateAllValuesOfloadValue(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for loadValue.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Integer> getAllValuesOfloadValue(final CPSServerOverloadWarningMatch partialMatch) {
    // A value bound for loadValue in the partial match limits the result to at most that value.
    return rawAccumulateAllValuesOfloadValue(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for loadValue.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Integer> getAllValuesOfloadValue(final Class pServerClass, final java.lang.Double pAverage) {
    // loadValue is left null because it is the value being collected.
    return rawAccumulateAllValuesOfloadValue(new Object[]{
    pServerClass, 
    null, 
    pAverage});
  }
  
  /**
   * Retrieve the set of values that occur in matches for average.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<java.lang.Double> rawAccumulateAllValuesOfaverage(final Object[] parameters) {
    Set<java.lang.Double> results = new HashSet<java.lang.Double>();
    // Index 2 of each fitting match, cast to Double in the match conversion methods.
    rawAccumulateAllValues(POSITION_AVERAGE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for average.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Double> getAllValuesOfaverage() {
    return rawAccumulateAllValuesOfaverage(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for average.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Double> getAllValuesOfaverage(final CPSServerOverloadWarningMatch partialMatch) {
    // A value bound for average in the partial match limits the result to at most that value.
    return rawAccumulateAllValuesOfaverage(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for average.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<java.lang.Double> getAllValuesOfaverage(final Class pServerClass, final java.lang.Integer pLoadValue) {
    // average is left null because it is the value being collected.
    return rawAccumulateAllValuesOfaverage(new Object[]{
    pServerClass, 
    pLoadValue, 
    null});
  }
  
  /**
   * Builds an immutable match from an engine tuple, reading each entry at its POSITION_ index; a
   * mistyped entry makes the cast in the try block fail before any match is built.
   */
  @Override
  protected CPSServerOverloadWarningMatch tupleToMatch(final Tuple t) {
    try {
    	// A mistyped tuple entry is logged and returns null instead of throwing, so callers can
    	// get null matches.
    	return CPSServerOverloadWarningMatch.newImmutable((Class) t.get(POSITION_SERVERCLASS), (java.lang.Integer) t.get(POSITION_LOADVALUE), (java.lang.Double) t.get(POSITION_AVERAGE));
    } catch(ClassCastException e) {
    	// The exception is logged and swallowed rather than rethrown, so the caller only sees the
    	// null result.
    	logger.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Same positions as tupleToMatch, applied to a caller-supplied array.
   */
  @Override
  protected CPSServerOverloadWarningMatch arrayToMatch(final Object[] match) {
    try {
    	// Same cast-and-log rule as tupleToMatch, but reading from an array.
    	return CPSServerOverloadWarningMatch.newImmutable((Class) match[POSITION_SERVERCLASS], (java.lang.Integer) match[POSITION_LOADVALUE], (java.lang.Double) match[POSITION_AVERAGE]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Unlike arrayToMatch, setters on the result can change its parameters, so it should not be
   * shared where an immutable match is expected.
   */
  @Override
  protected CPSServerOverloadWarningMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same as arrayToMatch, but the result is mutable.
    	return CPSServerOverloadWarningMatch.newMutable((Class) match[POSITION_SERVERCLASS], (java.lang.Integer) match[POSITION_LOADVALUE], (java.lang.Double) match[POSITION_AVERAGE]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<CPSServerOverloadWarningMatcher> querySpecification() {
    // Every constructor call and every on() lookup use this one instance, which is why
    // getExistingMatcher can find an earlier matcher for it.
    return CPSServerOverloadWarningQuerySpecification.getInstance();
  }
}
