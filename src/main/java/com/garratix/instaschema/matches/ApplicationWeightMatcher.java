package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CPSApplicationWeightQuerySpecification;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.CPSApplicationWeight pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link ApplicationWeightMatch}.
 * 
 * @see ApplicationWeightMatch
 * 
 */
@SuppressWarnings("all")
public class ApplicationWeightMatcher extends BaseMatcher<ApplicationWeightMatch> {
  /**
   * The position of the <b>server</b> parameter of the <b>com.garratix.instaschema.queries.CPSApplicationWeight</b> pattern in a match tuple.
   */
  private static final int SERVER_INDEX = 0;
  
  /**
   * The position of the <b>application</b> parameter of the <b>com.garratix.instaschema.queries.CPSApplicationWeight</b> pattern in a match tuple.
   */
  private static final int APPLICATION_INDEX = 1;
  
  /**
   * The position of the <b>weight</b> parameter of the <b>com.garratix.instaschema.queries.CPSApplicationWeight</b> pattern in a match tuple.
   */
  private static final int WEIGHT_INDEX = 2;
  
  /**
   * Used only to report tuple or array elements that do not cast to the parameter types.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ApplicationWeightMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static ApplicationWeightMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    ApplicationWeightMatcher matcher = engine.getExistingMatcher(querySpecification());
    // A matcher already built by this engine is reused, so the match set is maintained once per
    // engine.
    if (matcher == null) {
      // The cast holds only while the specification is typed for this matcher class.
      matcher = (ApplicationWeightMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Builds a matcher that is not yet tied to any engine, unlike on().
   */
  public static ApplicationWeightMatcher create() {
    return new ApplicationWeightMatcher();
  }
  
  private ApplicationWeightMatcher() {
    // Every instance is bound to the same specification singleton.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * 
   * <p>Returns an empty result set if there are no matches.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return matches represented as a ApplicationWeightMatch object.
   * 
   */
  public Collection<ApplicationWeightMatch> getAllMatches(final Class pServer, final Class pApplication, final Integer pWeight) {
    // Array order is server, application, weight, and a null slot leaves that parameter unbound.
    return rawGetAllMatches(new Object[]{pServer, pApplication, pWeight});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return a match represented as a ApplicationWeightMatch object, or null if no match is found.
   * 
   */
  public ApplicationWeightMatch getOneArbitraryMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    // Null slots are left free, and null comes back when no match fits.
    return rawGetOneArbitraryMatch(new Object[]{pServer, pApplication, pWeight});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    // With every argument null this asks whether the pattern has any match at all.
    return rawHasMatch(new Object[]{pServer, pApplication, pWeight});
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * 
   * <p>Returns 0 if there are no matches.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Class pServer, final Class pApplication, final Integer pWeight) {
    // Null arguments widen the count, so three nulls count every match.
    return rawCountMatches(new Object[]{pServer, pApplication, pWeight});
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Class pServer, final Class pApplication, final Integer pWeight, final IMatchProcessor<? super ApplicationWeightMatch> processor) {
    // Argument order must match SERVER_INDEX, APPLICATION_INDEX and WEIGHT_INDEX.
    rawForEachMatch(new Object[]{pServer, pApplication, pWeight}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * 
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Class pServer, final Class pApplication, final Integer pWeight, final IMatchProcessor<? super ApplicationWeightMatch> processor) {
    // The processor runs at most once, and the result tells whether it ran.
    return rawForOneArbitraryMatch(new Object[]{pServer, pApplication, pWeight}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link ApplicationWeightMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pServer the fixed value of pattern parameter server, or null if not bound.
   * @param pApplication the fixed value of pattern parameter application, or null if not bound.
   * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ApplicationWeightMatch newMatch(final Class pServer, final Class pApplication, final Integer pWeight) {
    // Builds the match locally and sends no query to the engine.
    return ApplicationWeightMatch.newMatch(pServer, pApplication, pWeight);
  }
  
  /**
   * Retrieve the set of values that occur in matches for server, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<Class> rawAccumulateAllServer(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    // Collects only the server slot, and the HashSet drops servers repeated across matches.
    rawAccumulateAllValues(SERVER_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of server.
   * @return the Set of all values of server in matches of the pattern.
   * 
   */
  public Set<Class> getAllServers() {
    // An empty array binds nothing, which yields the servers of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllServer(parameters);
  }
  
  /**
   * Returns the set of all values of server.
   * @return the Set of all values of server in the match set.
   * 
   */
  public Set<Class> getServersOf(final ApplicationWeightMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields stay open.
    final Object[] parameters = partialMatch.toArray();
    return rawAccumulateAllServer(parameters);
  }
  
  /**
   * Returns the set of all values of server.
   * @return the Set of all values of server in matches having the given value of application, weight.
   * 
   */
  public Set<Class> getServers(final Class pApplication, final Integer pWeight) {
    // The server slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{null, pApplication, pWeight};
    return rawAccumulateAllServer(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for application, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<Class> rawAccumulateAllApplication(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    // Collects the application slot, and the HashSet drops repeated values.
    rawAccumulateAllValues(APPLICATION_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of application.
   * @return the Set of all values of application in matches of the pattern.
   * 
   */
  public Set<Class> getAllApplications() {
    // An empty array binds nothing, which yields the applications of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllApplication(parameters);
  }
  
  /**
   * Returns the set of all values of application.
   * @return the Set of all values of application in the match set.
   * 
   */
  public Set<Class> getApplicationsOf(final ApplicationWeightMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields stay open.
    final Object[] parameters = partialMatch.toArray();
    return rawAccumulateAllApplication(parameters);
  }
  
  /**
   * Returns the set of all values of application.
   * @return the Set of all values of application in matches having the given value of server, weight.
   * 
   */
  public Set<Class> getApplications(final Class pServer, final Integer pWeight) {
    // The application slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{pServer, null, pWeight};
    return rawAccumulateAllApplication(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for weight, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<Integer> rawAccumulateAllWeight(final Object[] parameters) {
    Set<Integer> results = new HashSet<Integer>();
    // Collects the weight slot, so equal weights from different matches appear once.
    rawAccumulateAllValues(WEIGHT_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of weight.
   * @return the Set of all values of weight in matches of the pattern.
   * 
   */
  public Set<Integer> getAllWeights() {
    // An empty array binds nothing, which yields every distinct weight.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllWeight(parameters);
  }
  
  /**
   * Returns the set of all values of weight.
   * @return the Set of all values of weight in the match set.
   * 
   */
  public Set<Integer> getWeightsOf(final ApplicationWeightMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields stay open.
    final Object[] parameters = partialMatch.toArray();
    return rawAccumulateAllWeight(parameters);
  }
  
  /**
   * Returns the set of all values of weight.
   * @return the Set of all values of weight in matches having the given value of server, application.
   * 
   */
  public Set<Integer> getWeights(final Class pServer, final Class pApplication) {
    // The weight slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{pServer, pApplication, null};
    return rawAccumulateAllWeight(parameters);
  }
  
  /**
   * Turns an engine tuple into an immutable match and returns null, after logging, when an element
   * has the wrong type.
   */
  @Override
  protected ApplicationWeightMatch tupleToMatch(final Tuple t) {
    try {
    	return ApplicationWeightMatch.newMatch((Class) t.get(SERVER_INDEX), (Class) t.get(APPLICATION_INDEX), (Integer) t.get(WEIGHT_INDEX));
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  /**
   * Turns a raw parameter array into an immutable match and returns null on a type mismatch.
   */
  @Override
  protected ApplicationWeightMatch arrayToMatch(final Object[] match) {
    try {
      return ApplicationWeightMatch.newMatch((Class) match[SERVER_INDEX], (Class) match[APPLICATION_INDEX], (Integer) match[WEIGHT_INDEX]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * Same as arrayToMatch, except that the match it returns can be changed.
   */
  @Override
  protected ApplicationWeightMatch arrayToMatchMutable(final Object[] match) {
    try {
      return ApplicationWeightMatch.newMutableMatch((Class) match[SERVER_INDEX], (Class) match[APPLICATION_INDEX], (Integer) match[WEIGHT_INDEX]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<ApplicationWeightMatcher> querySpecification() {
    // Must be the same specification that ApplicationWeightMatch.specification returns, or equals
    // between matches of other types fails.
    return CPSApplicationWeightQuerySpecification.getInstance();
  }
}
