package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link DirectedAssociationOwnerMultiplicityErrorMatch}.
 * 
 * @see DirectedAssociationOwnerMultiplicityErrorMatch
 * 
 */
@SuppressWarnings("all")
public class DirectedAssociationOwnerMultiplicityErrorMatcher extends BaseMatcher<DirectedAssociationOwnerMultiplicityErrorMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static DirectedAssociationOwnerMultiplicityErrorMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    DirectedAssociationOwnerMultiplicityErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuses the matcher already registered in the engine and builds one only if none exists, so
    // each engine holds one shared matcher for this query.
    if (matcher == null) {
      // The cast relies on the engine returning the matcher type tied to this query specification.
      matcher = (DirectedAssociationOwnerMultiplicityErrorMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new instance of this matcher.
   * 
   */
  public static DirectedAssociationOwnerMultiplicityErrorMatcher create() {
    // Builds a matcher outside any engine through the private constructor; on(engine) gives the
    // engine-shared instance instead.
    return new DirectedAssociationOwnerMultiplicityErrorMatcher();
  }
  
  /**
   * Indices into tuples and arrays; they must agree with parameterNameList and toArray in the
   * match class.
   */
  private final static int POSITION_ELEM = 0;
  
  private final static int POSITION_OWNERROLE = 1;
  
  private final static int POSITION_EXPECTEDLOWER = 2;
  
  private final static int POSITION_EXPECTEDUPPER = 3;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DirectedAssociationOwnerMultiplicityErrorMatcher.class);
  
  /**
   * Initializes the pattern matcher with the query specification of this pattern.
   * 
   */
  private DirectedAssociationOwnerMultiplicityErrorMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return matches represented as a DirectedAssociationOwnerMultiplicityErrorMatch object.
   * 
   */
  public Collection<DirectedAssociationOwnerMultiplicityErrorMatch> getAllMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // Null entries leave the parameter unbound; for example, passing only pElem returns every
    // match for that association.
    return rawGetAllMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Returns an arbitrarily chosen match.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return a match object if there is at least one match with the given input, or null if no such match exists.
   * 
   */
  public DirectedAssociationOwnerMultiplicityErrorMatch getOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // Returns null when nothing matches the given bindings.
    return rawGetOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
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
    // Null arguments are treated as wildcards, so passing all nulls tests whether the pattern has
    // any match.
    return rawHasMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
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
    // Counts the matches consistent with the bound values; all nulls counts every match.
    return rawCountMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super DirectedAssociationOwnerMultiplicityErrorMatch> processor) {
    // The processor runs once for each match consistent with the bindings.
    rawForEachMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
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
  public boolean forOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super DirectedAssociationOwnerMultiplicityErrorMatch> processor) {
    // The processor runs at most once; false means no match existed and it was never called.
    return rawForOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link DirectedAssociationOwnerMultiplicityErrorMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DirectedAssociationOwnerMultiplicityErrorMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return DirectedAssociationOwnerMultiplicityErrorMatch.newMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
    Set<Association> results = new HashSet<Association>();
    // A HashSet keeps each value once, even when it occurs in several matches.
    rawAccumulateAllValues(POSITION_ELEM, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfelem() {
    // An empty array leaves every parameter unbound, so values are collected from all matches.
    return rawAccumulateAllValuesOfelem(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfelem(final DirectedAssociationOwnerMultiplicityErrorMatch partialMatch) {
    // The partial match is read by position through toArray, so its null fields act as wildcards.
    return rawAccumulateAllValuesOfelem(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Association> getAllValuesOfelem(final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // The collected parameter is set to null at its own position so it stays free while the others
    // filter.
    return rawAccumulateAllValuesOfelem(new Object[]{null, pOwnerRole, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfownerRole(final Object[] parameters) {
    Set<Property> results = new HashSet<Property>();
    rawAccumulateAllValues(POSITION_OWNERROLE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfownerRole() {
    return rawAccumulateAllValuesOfownerRole(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfownerRole(final DirectedAssociationOwnerMultiplicityErrorMatch partialMatch) {
    return rawAccumulateAllValuesOfownerRole(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerRole.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfownerRole(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // ownerRole is left null at position 1 so its values are the ones collected.
    return rawAccumulateAllValuesOfownerRole(new Object[]{pElem, null, pExpectedLower, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedLower(final Object[] parameters) {
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower() {
    return rawAccumulateAllValuesOfexpectedLower(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final DirectedAssociationOwnerMultiplicityErrorMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedLower(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedLower.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedUpper) {
    // expectedLower is left null at position 2 so its values are the ones collected.
    return rawAccumulateAllValuesOfexpectedLower(new Object[]{pElem, pOwnerRole, null, pExpectedUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedUpper(final Object[] parameters) {
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper() {
    return rawAccumulateAllValuesOfexpectedUpper(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final DirectedAssociationOwnerMultiplicityErrorMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedUpper(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower) {
    // expectedUpper is left null at position 3 so its values are the ones collected.
    return rawAccumulateAllValuesOfexpectedUpper(new Object[]{pElem, pOwnerRole, pExpectedLower, null});
  }
  
  @Override
  protected DirectedAssociationOwnerMultiplicityErrorMatch tupleToMatch(final Tuple t) {
    try {
    	// Tuple values are read by POSITION_ constants, so the tuple order must match the
    	// parameter order.
    	return DirectedAssociationOwnerMultiplicityErrorMatch.newMatch((Association) t.get(POSITION_ELEM), (Property) t.get(POSITION_OWNERROLE), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
    } catch(ClassCastException e) {
    	// A mistyped tuple is logged and turned into null rather than thrown, so callers of
    	// tupleToMatch must handle a null result.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DirectedAssociationOwnerMultiplicityErrorMatch arrayToMatch(final Object[] match) {
    try {
    	return DirectedAssociationOwnerMultiplicityErrorMatch.newMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
    } catch(ClassCastException e) {
    	// Also returns null after logging; arrayToMatch yields an immutable match.
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DirectedAssociationOwnerMultiplicityErrorMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same conversion as arrayToMatch, but the result is mutable, so it can serve as editable
    	// matcher input.
    	return DirectedAssociationOwnerMultiplicityErrorMatch.newMutableMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<DirectedAssociationOwnerMultiplicityErrorMatcher> querySpecification() {
    // Every construction path uses this one specification, which ties matcher, match and engine
    // lookup to the same query.
    return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance();
  }
}
