package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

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
 * Pattern matcher API providing pattern-specific query methods.
 * 
 * <p>
 * Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>
 * Matches of the pattern will be represented as {@link BidirectionalTargetMultiplicityMatch}.
 * 
 * @see BidirectionalTargetMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public class BidirectionalTargetMultiplicityMatcher extends BaseMatcher<BidirectionalTargetMultiplicityMatch> {
  /**
   * Index of the association in every match tuple and parameter array, so the order must match the
   * parameter order of the query specification and the arguments of the match factory methods.
   */
  private static final int POSITION_ASSOCIATION = 0;
  
  /**
   * Index of the property in the match tuple, second after the association.
   */
  private static final int POSITION_PROPERTY = 1;
  
  /**
   * Index of the lower bound in the match tuple, third in the parameter order.
   */
  private static final int POSITION_LOWERBOUND = 2;
  
  /**
   * Index of the upper bound in the match tuple, last of the four.
   */
  private static final int POSITION_UPPERBOUND = 3;
  
  /**
   * Used only to report tuple or array elements whose types do not fit the four parameter types.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(BidirectionalTargetMultiplicityMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static BidirectionalTargetMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    BidirectionalTargetMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
    // A matcher already built by this engine is reused, so repeated calls share one incrementally
    // maintained match set.
    if (matcher == null) {
      // The engine builds the matcher from the specification, and the cast holds only while that
      // specification is typed for this matcher class.
      matcher = (BidirectionalTargetMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    // Both branches return the engine's matcher, so instances made by create() never come back
    // from here.
    return matcher;
  }
  
  /**
   * Builds a matcher that is not yet tied to any engine, unlike on(), which attaches one to a
   * given engine.
   */
  public static BidirectionalTargetMultiplicityMatcher create() {
    // Each call makes a new instance, and nothing is cached or shared, unlike on().
    return new BidirectionalTargetMultiplicityMatcher();
  }
  
  /**
   * Private, so outside code gets instances only through create() and on().
   */
  private BidirectionalTargetMultiplicityMatcher() {
    // Every instance is bound to the same specification singleton, whichever factory created it.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * 
   * <p>Returns an empty result set if there are no matches.
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @return matches represented as a BidirectionalTargetMultiplicityMatch object.
   * 
   */
  public Collection<BidirectionalTargetMultiplicityMatch> getAllMatches(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // Array order must follow the position constants, and a null entry leaves that parameter
    // unbound.
    return rawGetAllMatches(new Object[]{pA, pP, pLower, pUpper});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @return a match represented as a BidirectionalTargetMultiplicityMatch object, or null if no match is found.
   * 
   */
  public BidirectionalTargetMultiplicityMatch getOneArbitraryMatch(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // Same four-slot array as in getAllMatches, and null slots are left free for the engine to
    // fill.
    return rawGetOneArbitraryMatch(new Object[]{pA, pP, pLower, pUpper});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // With every argument null this asks whether the pattern has any match at all.
    return rawHasMatch(new Object[]{pA, pP, pLower, pUpper});
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * 
   * <p>Returns 0 if there are no matches.
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // Null arguments widen the count, so four nulls count every match.
    return rawCountMatches(new Object[]{pA, pP, pLower, pUpper});
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper, final IMatchProcessor<? super BidirectionalTargetMultiplicityMatch> processor) {
    // Argument order is association, property, lower, upper, matching the position constants.
    rawForEachMatch(new Object[]{pA, pP, pLower, pUpper}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * 
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper, final IMatchProcessor<? super BidirectionalTargetMultiplicityMatch> processor) {
    // The processor runs at most once, and the result tells whether it ran.
    return rawForOneArbitraryMatch(new Object[]{pA, pP, pLower, pUpper}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pA the fixed value of pattern parameter a, or null if not bound.
   * @param pP the fixed value of pattern parameter p, or null if not bound.
   * @param pLower the fixed value of pattern parameter lower, or null if not bound.
   * @param pUpper the fixed value of pattern parameter upper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public BidirectionalTargetMultiplicityMatch newMatch(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // Builds the match locally and sends no query to the engine.
    return BidirectionalTargetMultiplicityMatch.newMatch(pA, pP, pLower, pUpper);
  }
  
  /**
   * Retrieve the set of values that occur in matches for a, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<Association> rawAccumulateAllA(final Object[] parameters) {
    // A new set per call, so the caller owns it, and an empty set, never null, means no match
    // agreed.
    Set<Association> results = new HashSet<Association>();
    // Collects only the association slot, so values shared by several matches appear once in the
    // set.
    rawAccumulateAllValues(POSITION_ASSOCIATION, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of a.
   * @return the Set of all values of a in matches of the pattern.
   * 
   */
  public Set<Association> getAllA() {
    // An empty array binds no parameter, which yields the associations of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllA(parameters);
  }
  
  /**
   * Returns the set of all values of a.
   * @return the Set of all values of a in the match set.
   * 
   */
  public Set<Association> getAllA(final BidirectionalTargetMultiplicityMatch partialMatch) {
    // Fields set on the partial match restrict the result, and its null fields stay unbound.
    final Object[] parameters = partialMatch.toArray();
    // If a is set on the partial match, the result holds at most that single association.
    return rawAccumulateAllA(parameters);
  }
  
  /**
   * Returns the set of all values of a.
   * @return the Set of all values of a in matches having the given value of p, lower, upper.
   * 
   */
  public Set<Association> getAllA(final Property pP, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // The association slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{null, pP, pLower, pUpper};
    return rawAccumulateAllA(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for p, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<Property> rawAccumulateAllP(final Object[] parameters) {
    // A new set on each call, so callers may change it freely.
    Set<Property> results = new HashSet<Property>();
    // Collects the property slot, and the HashSet drops values repeated across matches.
    rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of p.
   * @return the Set of all values of p in matches of the pattern.
   * 
   */
  public Set<Property> getAllP() {
    // An empty array binds no parameter, which yields the properties of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllP(parameters);
  }
  
  /**
   * Returns the set of all values of p.
   * @return the Set of all values of p in the match set.
   * 
   */
  public Set<Property> getAllP(final BidirectionalTargetMultiplicityMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields leave parameters open.
    final Object[] parameters = partialMatch.toArray();
    // If p is set on the partial match, the result narrows to at most that value.
    return rawAccumulateAllP(parameters);
  }
  
  /**
   * Returns the set of all values of p.
   * @return the Set of all values of p in matches having the given value of a, lower, upper.
   * 
   */
  public Set<Property> getAllP(final Association pA, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    // The property slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{pA, null, pLower, pUpper};
    // Only the property slot is left free, and the association and both bounds filter.
    return rawAccumulateAllP(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for lower, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllLower(final Object[] parameters) {
    // A new set on each call, owned by the caller.
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    // Collects the lower-bound slot, and the HashSet drops repeated values.
    rawAccumulateAllValues(POSITION_LOWERBOUND, parameters, results);
    // Empty, not null, when no match agrees with the bound slots.
    return results;
  }
  
  /**
   * Returns the set of all values of lower.
   * @return the Set of all values of lower in matches of the pattern.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllLower() {
    // An empty array binds no parameter, which yields the lower bounds of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllLower(parameters);
  }
  
  /**
   * Returns the set of all values of lower.
   * @return the Set of all values of lower in the match set.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllLower(final BidirectionalTargetMultiplicityMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields leave parameters open.
    final Object[] parameters = partialMatch.toArray();
    return rawAccumulateAllLower(parameters);
  }
  
  /**
   * Returns the set of all values of lower.
   * @return the Set of all values of lower in matches having the given value of a, p, upper.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllLower(final Association pA, final Property pP, final LiteralUnlimitedNatural pUpper) {
    // The lower-bound slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{pA, pP, null, pUpper};
    // Both bounds share a type, so putting pUpper in the lower slot would compile but filter the
    // wrong position.
    return rawAccumulateAllLower(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for upper, at a given position of the match tuple of parameters.
   * @return the Set of all values.
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllUpper(final Object[] parameters) {
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    // Collects the upper-bound slot, and the HashSet drops repeated values.
    rawAccumulateAllValues(POSITION_UPPERBOUND, parameters, results);
    // Empty, not null, when no match agrees.
    return results;
  }
  
  /**
   * Returns the set of all values of upper.
   * @return the Set of all values of upper in matches of the pattern.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllUpper() {
    // An empty array binds no parameter, which yields the upper bounds of all matches.
    final Object[] parameters = emptyArray();
    return rawAccumulateAllUpper(parameters);
  }
  
  /**
   * Returns the set of all values of upper.
   * @return the Set of all values of upper in the match set.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllUpper(final BidirectionalTargetMultiplicityMatch partialMatch) {
    // Fields set on the partial match act as filters, and its null fields leave parameters open.
    final Object[] parameters = partialMatch.toArray();
    // If upper is set on the partial match, the result holds at most that value.
    return rawAccumulateAllUpper(parameters);
  }
  
  /**
   * Returns the set of all values of upper.
   * @return the Set of all values of upper in matches having the given value of a, p, lower.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllUpper(final Association pA, final Property pP, final LiteralUnlimitedNatural pLower) {
    // The upper-bound slot is null on purpose, since it is the value being collected.
    final Object[] parameters = new Object[]{pA, pP, pLower, null};
    // a, p and lower bind positions 0 to 2, and only upper is left free.
    return rawAccumulateAllUpper(parameters);
  }
  
  /**
   * Turns an engine tuple into an immutable match and returns null, after logging, when an element
   * has the wrong type.
   */
  @Override
  protected BidirectionalTargetMultiplicityMatch tupleToMatch(final Tuple t) {
    // The casts follow the POSITION order, so the tuple layout must match the specification's
    // parameter order.
    try {
    	// Casting a null element succeeds, so only a wrongly typed element reaches the catch.
    	return BidirectionalTargetMultiplicityMatch.newMatch((Association) t.get(POSITION_ASSOCIATION), (Property) t.get(POSITION_PROPERTY), (LiteralUnlimitedNatural) t.get(POSITION_LOWERBOUND), (LiteralUnlimitedNatural) t.get(POSITION_UPPERBOUND));
    } catch(ClassCastException e) {
      // Logged with the exception and not rethrown, and only ClassCastException is caught.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  /**
   * Turns a raw parameter array into an immutable match and returns null on a type mismatch.
   */
  @Override
  protected BidirectionalTargetMultiplicityMatch arrayToMatch(final Object[] match) {
    // Reads four entries by index, so a shorter array throws ArrayIndexOutOfBoundsException, which
    // is not caught here.
    try {
      return BidirectionalTargetMultiplicityMatch.newMatch((Association) match[POSITION_ASSOCIATION], (Property) match[POSITION_PROPERTY], (LiteralUnlimitedNatural) match[POSITION_LOWERBOUND], (LiteralUnlimitedNatural) match[POSITION_UPPERBOUND]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      // Null is returned here as well, so callers of arrayToMatch must allow for it.
      return null;
    }
  }
  
  /**
   * Same as arrayToMatch, except that the match it returns can be changed.
   */
  @Override
  protected BidirectionalTargetMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    try {
      // Uses newMutableMatch, so the fields can be changed after creation, while the casts and
      // null handling match arrayToMatch.
      return BidirectionalTargetMultiplicityMatch.newMutableMatch((Association) match[POSITION_ASSOCIATION], (Property) match[POSITION_PROPERTY], (LiteralUnlimitedNatural) match[POSITION_LOWERBOUND], (LiteralUnlimitedNatural) match[POSITION_UPPERBOUND]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      // Null on a failed cast, so callers of the mutable variant must also check the result.
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<BidirectionalTargetMultiplicityMatcher> querySpecification() {
    // The matcher and its match objects must refer to this same specification for on() to return
    // this class.
    return com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification.getInstance();
  }
}
