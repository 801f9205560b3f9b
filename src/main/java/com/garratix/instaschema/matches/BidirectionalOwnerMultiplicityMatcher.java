package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationOwnerMultiplicityErrorSpecification;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.BidirectionalAsssociationOwnerMultiplicityError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Association, Property, LiteralUnlimitedNatural, LiteralUnlimitedNatural)},
 * e.g. in conjunction with {@link BidirectionalOwnerMultiplicityMatch}.
 * 
 * <p>Matches of the pattern will be represented as {@link BidirectionalOwnerMultiplicityMatch}.
 * 
 * @see BidirectionalOwnerMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public class BidirectionalOwnerMultiplicityMatcher extends BaseMatcher<BidirectionalOwnerMultiplicityMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static BidirectionalOwnerMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    BidirectionalOwnerMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Only asks the engine to build a matcher when none exists yet, so repeated calls share one
    // matcher per engine.
    if (matcher == null) {
      // The cast assumes the engine builds matchers of this class for this specification.
      matcher = (BidirectionalOwnerMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    // Both branches return the engine's matcher, so a matcher made by create() never comes back
    // from this method.
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static BidirectionalOwnerMultiplicityMatcher create() {
    // The instance is made without an engine, so no engine-held matcher is created or reused by
    // this call.
    return new BidirectionalOwnerMultiplicityMatcher();
  }
  
  /**
   * Tuple and array indexes for each parameter; they must agree with the order in the match's
   * parameterNames and toArray.
   */
  private static final int POSITION_ELEM = 0;
  
  /**
   * Second slot of every tuple and parameter array, where tupleToMatch and the ownerRole
   * accumulators read ownerRole.
   */
  private static final int POSITION_OWNERROLE = 1;
  
  /**
   * Third slot, read as the expectedLower value.
   */
  private static final int POSITION_EXPECTEDLOWER = 2;
  
  /**
   * Fourth and last slot, so the four-element arrays built in this class end here.
   */
  private static final int POSITION_EXPECTEDUPPER = 3;
  
  /**
   * Only the conversion methods log through this, when a tuple or array element fails its cast.
   */
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(BidirectionalOwnerMultiplicityMatcher.class);
  
  /**
   * Private, so outside this class only create() and on() hand out instances.
   */
  private BidirectionalOwnerMultiplicityMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return matches represented as a BidirectionalOwnerMultiplicityMatch object.
   * 
   */
  public Collection<BidirectionalOwnerMultiplicityMatch> getAllMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // A null argument leaves that parameter free; for example, passing only pElem returns every
    // match for that association.
    return rawGetAllMatches(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return a match represented as a BidirectionalOwnerMultiplicityMatch object, or null if no match is found.
   * 
   */
  public BidirectionalOwnerMultiplicityMatch getOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // The argument order must follow the POSITION constants. Swapping the two bounds still
    // compiles, since both are LiteralUnlimitedNatural, but then each bound filters the wrong
    // slot.
    return rawGetOneArbitraryMatch(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // True if some match agrees with every non-null argument; with all four null it is true when
    // the pattern has any match at all.
    return rawHasMatch(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // With all four arguments null, this is the size of the whole match set.
    return rawCountMatches(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super BidirectionalOwnerMultiplicityMatch> processor) {
    // The processor is called once per agreeing match and is never called when no match agrees
    // with the bound arguments.
    rawForEachMatch(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super BidirectionalOwnerMultiplicityMatch> processor) {
    // At most one match reaches the processor, even when several agree.
    return rawForOneArbitraryMatch(new Object[] {pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link BidirectionalOwnerMultiplicityMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public BidirectionalOwnerMultiplicityMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // Only builds a value object, so no query runs and the engine's match set is left unchanged.
    return BidirectionalOwnerMultiplicityMatch.newMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
    // A set is used, so a value shared by several matches is listed only once.
    Set<Association> results = new HashSet<Association>();
    // Values come only from matches that agree with the non-null entries of parameters.
    rawAccumulateAllValues(POSITION_ELEM, parameters, results);
    // The set is created here, so the result is never null and is empty when no match agrees.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfelem() {
    // With no bound parameters, this collects elem from every match.
    return rawAccumulateAllValuesOfelem(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfelem(final BidirectionalOwnerMultiplicityMatch partialMatch) {
    // The partial match's own elem value is passed on as well, so if it is set, the result holds
    // at most that value.
    return rawAccumulateAllValuesOfelem(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfelem(final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // elem is always passed as null, so it is the free position whose values are gathered.
    return rawAccumulateAllValuesOfelem(new Object[] {null, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values.
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfownerRole(final Object[] parameters) {
    // A new set on each call, so the caller owns the result and changing it does not affect later
    // calls.
    Set<Property> results = new HashSet<Property>();
    // Reads slot POSITION_OWNERROLE, and the other three entries of parameters act as filters.
    rawAccumulateAllValues(POSITION_OWNERROLE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfownerRole() {
    // No parameter is bound, so every ownerRole in the match set is gathered.
    return rawAccumulateAllValuesOfownerRole(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfownerRole(final BidirectionalOwnerMultiplicityMatch partialMatch) {
    // If ownerRole is set on the partial match, the result holds at most that one value.
    return rawAccumulateAllValuesOfownerRole(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfownerRole(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // ownerRole is always passed as null, so it is the free position whose values are gathered.
    return rawAccumulateAllValuesOfownerRole(new Object[] {pElem, null, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values.
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedLower(final Object[] parameters) {
    // A new set on each call, so equal values from several matches are kept once and the caller
    // owns the result.
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    // Reads the third slot. Using the wrong constant here would return expectedUpper values with
    // no type error, since both bounds share a type.
    rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower() {
    // Gathers expectedLower from every match, since no parameter is bound.
    return rawAccumulateAllValuesOfexpectedLower(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final BidirectionalOwnerMultiplicityMatch partialMatch) {
    // Null fields of the partial match stay free, and set fields filter.
    return rawAccumulateAllValuesOfexpectedLower(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedUpper) {
    // expectedLower is always passed as null, so it is the free position whose values are
    // gathered.
    return rawAccumulateAllValuesOfexpectedLower(new Object[] {pElem, pOwnerRole, null, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values.
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedUpper(final Object[] parameters) {
    // A new set on each call, with repeated values across matches kept once.
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    // Reads the fourth slot. Mixing it up with the third still compiles, since both bounds are
    // LiteralUnlimitedNatural.
    rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper() {
    // Gathers expectedUpper from every match, since no parameter is bound.
    return rawAccumulateAllValuesOfexpectedUpper(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final BidirectionalOwnerMultiplicityMatch partialMatch) {
    // If expectedUpper is set on the partial match, the result holds at most that value.
    return rawAccumulateAllValuesOfexpectedUpper(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower) {
    // expectedUpper is always passed as null, so it is the free position whose values are
    // gathered.
    return rawAccumulateAllValuesOfexpectedUpper(new Object[] {pElem, pOwnerRole, pExpectedLower, null});
  }
  
  /**
   * If a tuple element has the wrong type, the error is logged and null is returned instead of a
   * match, so callers must allow for null.
   */
  @Override
  protected BidirectionalOwnerMultiplicityMatch tupleToMatch(final Tuple t) {
    // The casts follow the POSITION order, so the tuple must carry elem, ownerRole, expectedLower
    // and expectedUpper in that order.
    try {
    	// Casting a null element succeeds, so only a wrongly typed element reaches the catch.
    	return BidirectionalOwnerMultiplicityMatch.newMatch((Association) t.get(POSITION_ELEM), (Property) t.get(POSITION_OWNERROLE), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
    } catch(ClassCastException e) {
    	// The exception is logged with its stack trace and is not rethrown.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Reads four entries by index, so a shorter array throws ArrayIndexOutOfBoundsException, which
   * is not caught here.
   */
  @Override
  protected BidirectionalOwnerMultiplicityMatch arrayToMatch(final Object[] match) {
    try {
    	// Array results go through newMatch, so the matches they produce are immutable.
    	return BidirectionalOwnerMultiplicityMatch.newMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
    } catch(ClassCastException e) {
    	// Only ClassCastException is caught, and any other failure propagates to the caller.
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	// A null return means a cast failed. An array with null entries still yields a partial
    	// match.
    	return null;
    }
  }
  
  /**
   * Same casts as arrayToMatch, but the result is mutable so callers can fill in or change
   * parameters.
   */
  @Override
  protected BidirectionalOwnerMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    // Unbound null entries cast without error, so they produce a partial mutable match rather than
    // null.
    try {
    	return BidirectionalOwnerMultiplicityMatch.newMutableMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
    } catch(ClassCastException e) {
    	// Same handling as arrayToMatch, so callers of the mutable variant must also allow for
    	// null.
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<BidirectionalOwnerMultiplicityMatcher> querySpecification() {
    // Called from both the constructor and on, so every matcher of this class is built for this
    // specification.
    return BidirectionalAssociationOwnerMultiplicityErrorSpecification.getInstance();
  }
}
