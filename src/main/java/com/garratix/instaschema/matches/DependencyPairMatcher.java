package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyPairQuerySpecification;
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
 * Pattern matcher API of the DependencyPair pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Obtain the pattern matcher for a given engine via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link DependencyPairMatch}.
 * 
 * @see DependencyPairMatch
 * @see DependencyPairQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class DependencyPairMatcher extends BaseMatcher<DependencyPairMatch> {
  /**
   * Returns the matcher of this pattern within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * 
   * @param engine
   *          the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static DependencyPairMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuses a matcher already registered in the engine, and asks the engine to build one only
    // when none exists.
    DependencyPairMatcher matcher = (DependencyPairMatcher)engine.getExistingMatcher(querySpecification());
    if (matcher == null) matcher = (DependencyPairMatcher)engine.getMatcher(querySpecification());
    return matcher;
  }
  
  /**
   * Creates a new matcher instance.
   */
  public static DependencyPairMatcher create() {
    return new DependencyPairMatcher();
  }
  
  /**
   * Positions index the parameter arrays and tuples; S is always slot 0 and D slot 1.
   */
  private final static int POSITION_S = 0;
  
  private final static int POSITION_D = 1;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DependencyPairMatcher.class);
  
  /**
   * Private so outside code obtains instances only through getInstance or create.
   */
  private DependencyPairMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return matches represented as a DependencyPairMatch object.
   * 
   */
  public Collection<DependencyPairMatch> findAllMatches(final Dependency pS, final Dependency pD) {
    // A null entry leaves that parameter unbound, so passing two nulls returns every match.
    return rawGetAllMatches(new Object[]{pS, pD});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return a match represented as a DependencyPairMatch object, or null if no match is found.
   * 
   */
  public DependencyPairMatch findOneMatch(final Dependency pS, final Dependency pD) {
    return rawGetOneArbitraryMatch(new Object[]{pS, pD});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Dependency pS, final Dependency pD) {
    return rawHasMatch(new Object[]{pS, pD});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Dependency pS, final Dependency pD) {
    return rawCountMatches(new Object[]{pS, pD});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Dependency pS, final Dependency pD, final IMatchProcessor<? super DependencyPairMatch> processor) {
    rawForEachMatch(new Object[]{pS, pD}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Dependency pS, final Dependency pD, final IMatchProcessor<? super DependencyPairMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pS, pD}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DependencyPairMatch newMatch(final Dependency pS, final Dependency pD) {
    return DependencyPairMatch.newImmutableMatch(pS, pD);
  }
  
  /**
   * Retrieve the set of values that occur in matches for S.
   * @return the Set of all values.
   * 
   */
  protected Set<Dependency> collectFirstValues(final Object[] parameters) {
    // A set is used so a value that appears in several matches is listed once.
    Set<Dependency> results = new HashSet<Dependency>();
    rawAccumulateAllValues(POSITION_S, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for S.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> allFirstValues() {
    // An empty parameter array binds nothing, collecting S over all matches.
    return collectFirstValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for S.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> firstValuesOf(final DependencyPairMatch partialMatch) {
    // Fields of the partial match left null are treated as unbound.
    return collectFirstValues(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for S.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> firstValuesForSecond(final Dependency pD) {
    // Binds only D; S stays null so that it is the value gathered.
    return collectFirstValues(new Object[]{null, pD});
  }
  
  /**
   * Retrieve the set of values that occur in matches for D.
   * @return the Set of all values.
   * 
   */
  protected Set<Dependency> collectSecondValues(final Object[] parameters) {
    Set<Dependency> results = new HashSet<Dependency>();
    rawAccumulateAllValues(POSITION_D, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for D.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> allSecondValues() {
    return collectSecondValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for D.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> secondValuesOf(final DependencyPairMatch partialMatch) {
    return collectSecondValues(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for D.
   * @return the Set of all values.
   * 
   */
  public Set<Dependency> secondValuesForFirst(final Dependency pS) {
    // Binds only S; D stays null so that it is the value gathered.
    return collectSecondValues(new Object[]{pS, null});
  }
  
  /**
   * Tuples from the engine become immutable matches so that results cannot be edited by callers.
   */
  @Override
  protected DependencyPairMatch tupleToMatch(final Tuple t) {
    	try {
    	    return DependencyPairMatch.newImmutableMatch((Dependency) t.get(POSITION_S), (Dependency) t.get(POSITION_D));
    	} catch(ClassCastException e) {
    		// A wrongly typed element is logged and turned into a null match instead of throwing
    		// to the caller.
    		LOGGER.error("Element(s) in tuple not properly typed!",e);
    		return null;
    	}
  }
  
  @Override
  protected DependencyPairMatch arrayToMatch(final Object[] match) {
    	try {
    	    return DependencyPairMatch.newImmutableMatch((Dependency) match[POSITION_S], (Dependency) match[POSITION_D]);
    	} catch(ClassCastException e) {
    		LOGGER.error("Element(s) in array not properly typed!",e);
    		return null;
    	}
  }
  
  /**
   * Same conversion as arrayToMatch but producing a match whose fields may be set afterwards.
   */
  @Override
  protected DependencyPairMatch arrayToMatchMutable(final Object[] match) {
    	try {
    	    return DependencyPairMatch.newMutableMatch((Dependency) match[POSITION_S], (Dependency) match[POSITION_D]);
    	} catch(ClassCastException e) {
    		LOGGER.error("Element(s) in array not properly typed!",e);
    		return null;
    	}
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<DependencyPairMatcher> querySpecification() {
    return DependencyPairQuerySpecification.instance();
  }
}
