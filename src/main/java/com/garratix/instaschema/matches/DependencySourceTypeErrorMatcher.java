package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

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
 * Pattern matcher API of the com.garratix.instaschema.queries.DependencySourceTypeError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Obtain the pattern matcher for a given engine via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link DependencySourceTypeErrorMatch}.
 * 
 * @see DependencySourceTypeErrorMatch
 * @see DependencySourceTypeErrorQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class DependencySourceTypeErrorMatcher extends BaseMatcher<DependencySourceTypeErrorMatch> {
  /**
   * Returns the matcher of this pattern within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * 
   * @param engine
   *          the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static DependencySourceTypeErrorMatcher getInstance(final ViatraQueryEngine engine) {
    // Looks for a matcher already in the engine before asking the engine to create one.
    DependencySourceTypeErrorMatcher matcher = (DependencySourceTypeErrorMatcher)engine.getExistingMatcher(querySpecification());
    if (matcher == null) matcher = (DependencySourceTypeErrorMatcher)engine.getMatcher(querySpecification());
    return matcher;
  }
  
  /**
   * Creates a new matcher instance.
   */
  public static DependencySourceTypeErrorMatcher create() {
    return new DependencySourceTypeErrorMatcher();
  }
  
  /**
   * Slot indexes into tuples and parameter arrays: elem is 0, expectedType is 1.
   */
  private final static int POSITION_ELEM = 0;
  
  private final static int POSITION_EXPECTEDTYPE = 1;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DependencySourceTypeErrorMatcher.class);
  
  /**
   * Private so matchers come only from getInstance or create.
   */
  private DependencySourceTypeErrorMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return matches represented as a DependencySourceTypeErrorMatch object.
   * 
   */
  public Collection<DependencySourceTypeErrorMatch> findAllMatches(final Dependency pElement, final Class pExpectedType) {
    // Null arguments are unbound; two nulls returns all matches.
    return rawGetAllMatches(new Object[]{pElement, pExpectedType});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return a match represented as a DependencySourceTypeErrorMatch object, or null if no match is found.
   * 
   */
  public DependencySourceTypeErrorMatch findOneMatch(final Dependency pElement, final Class pExpectedType) {
    // Returns null when nothing matches the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pElement, pExpectedType});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Dependency pElement, final Class pExpectedType) {
    return rawHasMatch(new Object[]{pElement, pExpectedType});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Dependency pElement, final Class pExpectedType) {
    return rawCountMatches(new Object[]{pElement, pExpectedType});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Dependency pElement, final Class pExpectedType, final IMatchProcessor<? super DependencySourceTypeErrorMatch> processor) {
    rawForEachMatch(new Object[]{pElement, pExpectedType}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Dependency pElement, final Class pExpectedType, final IMatchProcessor<? super DependencySourceTypeErrorMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pElement, pExpectedType}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link DependencySourceTypeErrorMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DependencySourceTypeErrorMatch newMatch(final Dependency pElement, final Class pExpectedType) {
    return DependencySourceTypeErrorMatch.newImmutableMatch(pElement, pExpectedType);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  protected Set<Dependency> collectFirstValues(final Object[] parameters) {
    // Results are gathered in a set so repeated elem values appear once.
    Set<Dependency> results = new HashSet<Dependency>();
    rawAccumulateAllValues(POSITION_ELEM, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> allFirstValues() {
    // The empty array binds no parameter, so every elem value is collected.
    return collectFirstValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> firstValuesOf(final DependencySourceTypeErrorMatch partialMatch) {
    // Null fields in the partial match act as unbound parameters.
    return collectFirstValues(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> dependenciesForType(final Class pExpectedType) {
    // Binds only expectedType; elem stays null, giving the dependencies matched with that type.
    return collectFirstValues(new Object[]{null, pExpectedType});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedType.
   * @return the Set of all values.
   * 
   */
  protected Set<Class> collectSecondValues(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_EXPECTEDTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedType.
   * @return the Set of all values.
   * 
   */
  public Set<Class> allSecondValues() {
    return collectSecondValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedType.
   * @return the Set of all values.
   * 
   */
  public Set<Class> secondValuesOf(final DependencySourceTypeErrorMatch partialMatch) {
    return collectSecondValues(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedType.
   * @return the Set of all values.
   * 
   */
  public Set<Class> typesForDependency(final Dependency pElement) {
    // Binds only elem; expectedType stays null, giving the types matched with that dependency.
    return collectSecondValues(new Object[]{pElement, null});
  }
  
  /**
   * Engine tuples are converted to immutable matches so results are read-only.
   */
  @Override
  protected DependencySourceTypeErrorMatch tupleToMatch(final Tuple t) {
    	try {
    	    return DependencySourceTypeErrorMatch.newImmutableMatch((Dependency) t.get(POSITION_ELEM), (Class) t.get(POSITION_EXPECTEDTYPE));
    	} catch(ClassCastException e) {
    		// A mistyped element is logged and the conversion returns null instead of throwing.
    		LOGGER.error("Element(s) in tuple not properly typed!",e);
    		return null;
    	}
  }
  
  @Override
  protected DependencySourceTypeErrorMatch arrayToMatch(final Object[] match) {
    	try {
    	    return DependencySourceTypeErrorMatch.newImmutableMatch((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
    	} catch(ClassCastException e) {
    		LOGGER.error("Element(s) in array not properly typed!",e);
    		return null;
    	}
  }
  
  /**
   * As arrayToMatch, but the match produced accepts later set calls.
   */
  @Override
  protected DependencySourceTypeErrorMatch arrayToMatchMutable(final Object[] match) {
    	try {
    	    return DependencySourceTypeErrorMatch.newMutableMatch((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
    	} catch(ClassCastException e) {
    		LOGGER.error("Element(s) in array not properly typed!",e);
    		return null;
    	}
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<DependencySourceTypeErrorMatcher> querySpecification() {
    return DependencySourceTypeErrorQuerySpecification.instance();
  }
}
