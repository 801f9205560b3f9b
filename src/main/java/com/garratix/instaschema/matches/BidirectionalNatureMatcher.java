package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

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

import com.garratix.instaschema.matchers.MissingBidirectionalNatureErrorQuerySpecification;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.MissingBidirectionalNatureError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #findOne(Association,Stereotype,Stereotype) findOne}, 
 * if you need any match (representing an arbitrary mapping of pattern parameters), 
 * or {@link #findAll(Association,Stereotype,Stereotype) findAll} to obtain all matches. 
 * 
 * <p> Matches are immutable of type {@link BidirectionalNatureMatch}.
 * <p>Matches of mutable type {@link MutableBidirectionalNatureMatch} can be modified.
 * 
 * @see BidirectionalNatureMatch
 * @see MissingBidirectionalNatureErrorQuerySpecification
 * 
 */
public class BidirectionalNatureMatcher extends BaseMatcher<BidirectionalNatureMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a lightweight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static BidirectionalNatureMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    BidirectionalNatureMatcher matcher = (BidirectionalNatureMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses a matcher the engine already holds and asks the engine to build one only when none
    // exists, so repeated calls share one instance per engine.
    if (matcher == null) {
      matcher = (BidirectionalNatureMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher that is not attached to an engine.
   * 
   */
  public static BidirectionalNatureMatcher create() {
    // The private constructor is used directly, so the result is not registered with any engine.
    return new BidirectionalNatureMatcher();
  }
  
  /**
   * These indices must follow the specification's parameter order: elem, then expectedStereotype1,
   * then expectedStereotype2.
   */
  private static final int POSITION_ASSOCIATION = 0;
  
  private static final int POSITION_STEREOTYPE1 = 1;
  
  private static final int POSITION_STEREOTYPE2 = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(BidirectionalNatureMatcher.class);
  
  private BidirectionalNatureMatcher() {
    // Binds this matcher to the singleton specification that querySpecification returns.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * 
   * <p>Returns an empty result if there are no matches.
   * 
   * @return matches represented as a BidirectionalNatureMatch object.
   * 
   */
  public Collection<BidirectionalNatureMatch> findAll(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    // A null entry leaves that parameter unbound, so passing all three as null returns every
    // match.
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    return rawGetAllMatches(parameters);
    
  }
  
  /**
   * Returns one arbitrary match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * @return a match represented as a BidirectionalNatureMatch object, or null if no match is found.
   * 
   */
  public BidirectionalNatureMatch findOne(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    // The cast is needed because the raw call is untyped; it yields null when no match exists.
    return (BidirectionalNatureMatch) rawGetOneArbitraryMatch(parameters);
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    // True when at least one match agrees with every non-null argument.
    return rawHasMatch(parameters);
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    // Counts only the matches that agree with the non-null arguments.
    return rawCountMatches(parameters);
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super BidirectionalNatureMatch> processor) {
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    // The processor runs once for each match that agrees with the non-null arguments.
    rawForEachMatch(parameters, processor);
  }
  
  /**
   * Executes the given processor on a match of the pattern, if any.
   * Neither determinism nor randomness of selection is guaranteed.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super BidirectionalNatureMatch> processor) {
    Object[] parameters = { pElem, pExpectedStereotype1, pExpectedStereotype2 };
    // Returns false, without calling the processor, when no match agrees with the arguments.
    return rawForOneArbitraryMatch(parameters, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link BidirectionalNatureMatch#newEmptyMutableMatch()} to obtain a mutable match object.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public BidirectionalNatureMatch newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    // No lookup happens here; the object is only a parameter holder, and null fields stay unbound.
    return BidirectionalNatureMatch.newImmutableMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values, empty set for no values.
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
    Set<Association> results = new HashSet<Association>();
    // Duplicates collapse because the values are collected into a HashSet.
    rawAccumulateAllValues(POSITION_ASSOCIATION, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values, empty set for no values.
   * 
   */
  public Set<Association> getAllValuesOfelem() {
    // With an empty array no parameter is bound, so every value of elem found in any match is
    // returned.
    return rawAccumulateAllValuesOfelem(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Association> getAllValuesOfelem(final BidirectionalNatureMatch partialMatch) {
    // The partial match's values are bound in its toArray order, which must match the position
    // constants.
    return rawAccumulateAllValuesOfelem(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Association> getAllValuesOfelem(final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    // The elem slot stays null so that it remains free while the two stereotypes filter the
    // results.
    return rawAccumulateAllValuesOfelem(new Object[]{
    null, 
    pExpectedStereotype1, 
    pExpectedStereotype2
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype1.
   * @return the Set of all values, empty set for no values.
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype1(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_STEREOTYPE1, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype1.
   * @return the Set of all values, empty set for no values.
   * 
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype1() {
    return rawAccumulateAllValuesOfexpectedStereotype1(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype1.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Stereotype> getAllValuesOfexpectedStereotype1(final BidirectionalNatureMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedStereotype1(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype1.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Stereotype> getAllValuesOfexpectedStereotype1(final Association pElem, final Stereotype pExpectedStereotype2) {
    // The expectedStereotype1 slot stays null so that it remains free while the other two
    // parameters filter.
    return rawAccumulateAllValuesOfexpectedStereotype1(new Object[]{
    pElem, 
    null, 
    pExpectedStereotype2
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype2.
   * @return the Set of all values, empty set for no values.
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype2(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_STEREOTYPE2, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype2.
   * @return the Set of all values, empty set for no values.
   * 
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype2() {
    return rawAccumulateAllValuesOfexpectedStereotype2(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype2.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Stereotype> getAllValuesOfexpectedStereotype2(final BidirectionalNatureMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedStereotype2(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype2.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Stereotype> getAllValuesOfexpectedStereotype2(final Association pElem, final Stereotype pExpectedStereotype1) {
    // The expectedStereotype2 slot stays null so that it remains free while the other two
    // parameters filter.
    return rawAccumulateAllValuesOfexpectedStereotype2(new Object[]{
    pElem, 
    pExpectedStereotype1, 
    null
    });
  }
  
  @Override
  protected BidirectionalNatureMatch tupleToMatch(final Tuple t) {
    // A ClassCastException is logged and turned into a null result instead of being thrown, so
    // callers must expect null.
    try {
    	return BidirectionalNatureMatch.newImmutableMatch((Association) t.get(POSITION_ASSOCIATION), (Stereotype) t.get(POSITION_STEREOTYPE1), (Stereotype) t.get(POSITION_STEREOTYPE2));
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected BidirectionalNatureMatch arrayToMatch(final Object[] match) {
    try {
    	return BidirectionalNatureMatch.newImmutableMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_STEREOTYPE1], (Stereotype) match[POSITION_STEREOTYPE2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected BidirectionalNatureMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// This is the only converter that builds a mutable match; the other two always produce
    	// immutable ones.
    	return BidirectionalNatureMatch.newMutableMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_STEREOTYPE1], (Stereotype) match[POSITION_STEREOTYPE2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification<BidirectionalNatureMatcher> querySpecification() {
    // The static specification accessor also supplies the constructor's specification, so this
    // matcher's type is fixed by that specification.
    return MissingBidirectionalNatureErrorQuerySpecification.getInstance();
  }
}
