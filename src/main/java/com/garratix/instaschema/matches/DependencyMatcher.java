package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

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
 * Pattern matcher for the pattern with a single dependency parameter,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link DependencyMatch}.
 * 
 * @see DependencyMatch
 * @see DependencyQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class DependencyMatcher extends BaseMatcher<DependencyMatch> {
  /**
   * The only parameter sits at position 0 in tuples and arrays.
   */
  private static final int POSITION_DEPENDENCY = 0;
  
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(DependencyMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static DependencyMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    DependencyMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Cached matcher first, so the engine keeps one instance for this specification.
    if (matcher == null) {
      matcher = engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher instance that is not attached to an engine.
   */
  public static DependencyMatcher create() {
    return new DependencyMatcher();
  }
  
  /**
   * Private constructor, hiding external instantiation.
   * @see #on(ViatraQueryEngine)
   */
  private DependencyMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return matches represented as a DependencyMatch object.
   * 
   */
  @SuppressWarnings("null")
  public Collection<DependencyMatch> getAllMatches(final Dependency pDependency) {
    // A null dependency leaves it unbound and returns all matches.
    return rawGetAllMatches(new Object[]{pDependency});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return a match represented as a DependencyMatch object, or null if no match is found.
   * 
   */
  @SuppressWarnings("null")
  public DependencyMatch getOneArbitraryMatch(final Dependency pDependency) {
    return rawGetOneArbitraryMatch(new Object[]{pDependency});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  @SuppressWarnings("null")
  public boolean hasMatch(final Dependency pDependency) {
    return rawHasMatch(new Object[]{pDependency});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  @SuppressWarnings("null")
  public int countMatches(final Dependency pDependency) {
    return rawCountMatches(new Object[]{pDependency});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  @SuppressWarnings("null")
  public void forEachMatch(final Dependency pDependency, final IMatchProcessor<? super DependencyMatch> processor) {
    rawForEachMatch(new Object[]{pDependency}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  @SuppressWarnings("null")
  public boolean forOneArbitraryMatch(final Dependency pDependency, final IMatchProcessor<? super DependencyMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pDependency}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DependencyMatch newMatch(final Dependency pDependency) {
    return DependencyMatch.newImmutableMatch(pDependency);
  }
  
  /**
   * Retrieve the set of values that occur in matches for dependency.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Dependency> rawAccumulateAllValuesOfdependency(final Object[] parameters) {
    // A set, so duplicate dependencies across matches collapse.
    Set<Dependency> results = new HashSet<Dependency>();
    rawAccumulateAllValues(POSITION_DEPENDENCY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for dependency.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Dependency> getAllValuesOfdependency() {
    return rawAccumulateAllValuesOfdependency(emptyArray());
  }
  
  @Override
  protected DependencyMatch tupleToMatch(final Tuple t) {
    try {
    	// Wrongly typed elements give a logged null, not an exception.
    	return DependencyMatch.newImmutableMatch((Dependency) t.get(POSITION_DEPENDENCY));
    } catch(ClassCastException e) {
    	logger.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DependencyMatch arrayToMatch(final Object[] match) {
    try {
    	return DependencyMatch.newImmutableMatch((Dependency) match[POSITION_DEPENDENCY]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DependencyMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Mutable variant used when the caller needs a match it can edit.
    	return DependencyMatch.newMutableMatch((Dependency) match[POSITION_DEPENDENCY]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<DependencyMatcher> querySpecification() {
    return DependencyQuerySpecification.getInstance();
  }
}
