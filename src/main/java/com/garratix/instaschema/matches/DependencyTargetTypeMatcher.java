package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.DependencyTargetTypeError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Dependency, Class)},
 * e.g. in conjunction with {@link DependencyTargetTypeMatch}.
 * 
 * <p>Matches of the pattern will be represented as {@link DependencyTargetTypeMatch}.
 * 
 * @see DependencyTargetTypeMatch
 * 
 */
@SuppressWarnings("all")
public class DependencyTargetTypeMatcher extends BaseMatcher<DependencyTargetTypeMatch> {
  /**
   * Returns the matcher of this pattern within the given engine, reusing an existing one if present.
   * @param engine the VIATRA Query engine that hosts the matcher.
   * 
   */
  public static DependencyTargetTypeMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    DependencyTargetTypeMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuse the engine's matcher for this specification when one exists; otherwise the engine
    // creates one and registers it.
    if (matcher == null) {
    	// The cast relies on the engine building its matcher from this class's specification.
    	matcher = (DependencyTargetTypeMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static DependencyTargetTypeMatcher create() {
    // Builds a matcher that is not obtained through an engine's existing-matcher lookup, unlike
    // on.
    return new DependencyTargetTypeMatcher();
  }
  
  /**
   * Index of elem in match arrays and tuples; it must agree with the order in
   * DependencyTargetTypeMatch.toArray.
   */
  private static final int POSITION_DEPENDENCY = 0;
  
  private static final int POSITION_TARGETTYPE = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DependencyTargetTypeMatcher.class);
  
  private DependencyTargetTypeMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern conforming to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return matches represented as a DependencyTargetTypeMatch object.
   * 
   */
  public Collection<DependencyTargetTypeMatch> getAllMatches(final Dependency pDependency, final Class pTargetType) {
    // The array order is elem and then expectedType, and a null entry leaves that parameter free.
    return rawGetAllMatches(new Object[]{pDependency, pTargetType});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return a match represented as a DependencyTargetTypeMatch object, or null if no match is found.
   * 
   */
  public DependencyTargetTypeMatch getOneArbitraryMatch(final Dependency pDependency, final Class pTargetType) {
    return rawGetOneArbitraryMatch(new Object[]{pDependency, pTargetType});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Dependency pDependency, final Class pTargetType) {
    return rawHasMatch(new Object[]{pDependency, pTargetType});
  }
  
  /**
   * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Dependency pDependency, final Class pTargetType) {
    return rawCountMatches(new Object[]{pDependency, pTargetType});
  }
  
  /**
   * Executes the given processor on each match of the pattern conforming to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Dependency pDependency, final Class pTargetType, final IMatchProcessor<? super DependencyTargetTypeMatch> processor) {
    rawForEachMatch(new Object[]{pDependency, pTargetType}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Dependency pDependency, final Class pTargetType, final IMatchProcessor<? super DependencyTargetTypeMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pDependency, pTargetType}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link DependencyTargetTypeMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pDependency the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DependencyTargetTypeMatch newMatch(final Dependency pDependency, final Class pTargetType) {
    return DependencyTargetTypeMatch.newMatch(pDependency, pTargetType);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Dependency> rawAccumulateAllValuesOfelem(final Object[] parameters) {
    Set<Dependency> results = new HashSet<Dependency>();
    // Collects the distinct elem values; the HashSet removes duplicates that come from several
    // expectedType values.
    rawAccumulateAllValues(POSITION_DEPENDENCY, parameters, results);
    return results;
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Dependency> getAllValuesOfelem() {
    // An empty array binds no parameter, so the result covers every match.
    return rawAccumulateAllValuesOfelem(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Dependency> getAllValuesOfelem(final DependencyTargetTypeMatch partialMatch) {
    // A null field in partialMatch leaves that parameter unbound in the query.
    return rawAccumulateAllValuesOfelem(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Dependency> getAllValuesOfelem(final Class pTargetType) {
    // elem is the value being collected, so its slot is left null and only expectedType constrains
    // the search.
    return rawAccumulateAllValuesOfelem(new Object[]{null, pTargetType});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfexpectedType(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_TARGETTYPE, parameters, results);
    return results;
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Class> getAllValuesOfexpectedType() {
    return rawAccumulateAllValuesOfexpectedType(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Class> getAllValuesOfexpectedType(final DependencyTargetTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedType(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Class> getAllValuesOfexpectedType(final Dependency pDependency) {
    // expectedType is left null because it is the value being collected.
    return rawAccumulateAllValuesOfexpectedType(new Object[]{pDependency, null});
  }
  
  @Override
  protected DependencyTargetTypeMatch tupleToMatch(final Tuple t) {
    try {
    	// A tuple whose elements have the wrong types produces a logged error and a null match
    	// instead of an exception.
    	return DependencyTargetTypeMatch.newMatch((Dependency) t.get(POSITION_DEPENDENCY), (Class) t.get(POSITION_TARGETTYPE));
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	// Callers must handle a null result when the tuple cannot be converted.
    	return null;
    }
  }
  
  @Override
  protected DependencyTargetTypeMatch arrayToMatch(final Object[] match) {
    try {
    	return DependencyTargetTypeMatch.newMatch((Dependency) match[POSITION_DEPENDENCY], (Class) match[POSITION_TARGETTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DependencyTargetTypeMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same conversion as arrayToMatch, except that the result can be changed with the setters.
    	return DependencyTargetTypeMatch.newMutableMatch((Dependency) match[POSITION_DEPENDENCY], (Class) match[POSITION_TARGETTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<DependencyTargetTypeMatcher> querySpecification() {
    return DependencyTargetTypeErrorQuerySpecification.instance();
  }
}
