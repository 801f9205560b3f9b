package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;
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

/**
 * Pattern matcher API for matches of an association and two stereotypes,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine}.
 * 
 * <p>Matches of the pattern will be represented as {@link BidirectionalAssociationTypeErrorMatch}.
 * 
 * @see BidirectionalAssociationTypeErrorMatch
 * 
 */
@SuppressWarnings("all")
public class BidirectionalAssociationTypeErrorMatcher extends BaseMatcher<BidirectionalAssociationTypeErrorMatch> {
  /**
   * Position 0 is the association, 1 is t1, 2 is t2; tuples and arrays must use this order.
   */
  private static final int POSITION_ASSOCIATION = 0;
  
  /**
   * Index of t1 in tuples and arrays.
   */
  private static final int POSITION_SOURCESTEREOTYPE = 1;
  
  /**
   * Index of t2 in tuples and arrays.
   */
  private static final int POSITION_TARGETSTEREOTYPE = 2;
  
  /**
   * Receives the typing errors caught by the conversion methods below.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(BidirectionalAssociationTypeErrorMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static BidirectionalAssociationTypeErrorMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    BidirectionalAssociationTypeErrorMatcher matcher = (BidirectionalAssociationTypeErrorMatcher) engine.getExistingMatcher(querySpecification());
    // Reuses a matcher already registered in the engine instead of building a second one.
    if (matcher == null) {
    // getMatcher creates the matcher and registers it in the engine. Later calls with the same
    // engine then return it through getExistingMatcher.
    matcher = (BidirectionalAssociationTypeErrorMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a matcher outside any engine; use on(engine) to share the engine's incremental
   * results.
   */
  public static BidirectionalAssociationTypeErrorMatcher create() {
    // Skips the engine lookup in on(), so every call returns a new instance.
    return new BidirectionalAssociationTypeErrorMatcher();
  }
  
  private BidirectionalAssociationTypeErrorMatcher() {
    // Every instance uses the singleton specification returned by querySpecification.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern when specifying the given parameter values.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @return matches represented as a Match object.
   * 
   */
  public Collection<BidirectionalAssociationTypeErrorMatch> getAllMatches(final Association pAssociation,
      final Stereotype pT1, final Stereotype pT2) {
    // Each null argument leaves that parameter free; all three null returns every match.
    return rawGetAllMatches(new Object[]{pAssociation, pT1, pT2});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern when specifying the given parameter values.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @return a match represented as a Match object, or null if no match is found.
   * 
   */
  public BidirectionalAssociationTypeErrorMatch getOneArbitraryMatch(final Association pAssociation,
      final Stereotype pT1, final Stereotype pT2) {
    // Returns null when nothing matches the bound parameters.
    return rawGetOneArbitraryMatch(new Object[]{pAssociation, pT1, pT2});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pAssociation, final Stereotype pT1, final Stereotype pT2) {
    // A null argument leaves that parameter free; with all three null this is true if any match
    // exists.
    return rawHasMatch(new Object[]{pAssociation, pT1, pT2});
  }
  
  /**
   * Returns the number of all matches of the pattern when specifying the given parameter values.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @return the number of matches found.
   * 
   */
  public int countMatches(final Association pAssociation, final Stereotype pT1, final Stereotype pT2) {
    // Counts matches with the same binding rules as getAllMatches.
    return rawCountMatches(new Object[]{pAssociation, pT1, pT2});
  }
  
  /**
   * Executes the given processor on each match of the pattern when specifying the given parameter values.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @param processor the action that will process each match.
   * 
   */
  public void forEachMatch(final Association pAssociation, final Stereotype pT1,
      final Stereotype pT2, final IMatchProcessor<? super BidirectionalAssociationTypeErrorMatch> processor) {
    // The processor runs once per match, with null arguments left free as in getAllMatches.
    rawForEachMatch(new Object[]{pAssociation, pT1, pT2}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern when specifying the given parameter values.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pAssociation, final Stereotype pT1,
      final Stereotype pT2, final IMatchProcessor<? super BidirectionalAssociationTypeErrorMatch> processor) {
    // Returns false without calling the processor when there is no match.
    return rawForOneArbitraryMatch(new Object[]{pAssociation, pT1, pT2}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pAssociation the fixed value of pattern parameter association, or null if not bound.
   * @param pT1 the fixed value of pattern parameter t1, or null if not bound.
   * @param pT2 the fixed value of pattern parameter t2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public BidirectionalAssociationTypeErrorMatch newMatch(final Association pAssociation,
      final Stereotype pT1, final Stereotype pT2) {
    // Only builds a match object; the engine is not queried.
    return BidirectionalAssociationTypeErrorMatch.newImmutableMatch(pAssociation, pT1, pT2);
  }
  
  /**
   * Retrieve the set of values that occur in matches for association.
   * @return the Set of all values.
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfassociation(final Object[] parameters) {
    // A set, so an association appearing in several matches is listed once.
    Set<Association> results = new HashSet<Association>();
    // Collects position 0, the association, from every match consistent with the given parameters.
    rawAccumulateAllValues(POSITION_ASSOCIATION, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for association.
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfassociation() {
    // No parameter is bound, so every association occurring in any match is returned.
    return rawAccumulateAllValuesOfassociation(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfassociation(final BidirectionalAssociationTypeErrorMatch partialMatch) {
    // Whatever the partial match binds, including the association itself, restricts the result.
    return rawAccumulateAllValuesOfassociation(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Association> getAllValuesOfassociation(final Stereotype pT1,
      final Stereotype pT2) {
    // The association slot is null so it varies while t1 and t2 stay fixed; a null t1 or t2 leaves
    // that one free too.
    return rawAccumulateAllValuesOfassociation(new Object[]{
    null, 
    pT1, 
    pT2
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for t1.
   * @return the Set of all values.
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOft1(final Object[] parameters) {
    // A set, so a stereotype appearing in several matches is listed once.
    Set<Stereotype> results = new HashSet<Stereotype>();
    // Collects position 1, t1.
    rawAccumulateAllValues(POSITION_SOURCESTEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for t1.
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft1() {
    // No parameter is bound, so every t1 occurring in any match is returned.
    return rawAccumulateAllValuesOft1(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft1(final BidirectionalAssociationTypeErrorMatch partialMatch) {
    // partialMatch must not be null, since toArray is called on it.
    return rawAccumulateAllValuesOft1(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft1(final Association pAssociation,
      final Stereotype pT2) {
    // The t1 slot is null so it varies while association and t2 stay fixed.
    return rawAccumulateAllValuesOft1(new Object[]{
    pAssociation, 
    null, 
    pT2
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for t2.
   * @return the Set of all values.
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOft2(final Object[] parameters) {
    // A set, so a stereotype appearing in several matches is listed once.
    Set<Stereotype> results = new HashSet<Stereotype>();
    // Collects position 2, t2.
    rawAccumulateAllValues(POSITION_TARGETSTEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for t2.
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft2() {
    // No parameter is bound, so every t2 occurring in any match is returned.
    return rawAccumulateAllValuesOft2(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft2(final BidirectionalAssociationTypeErrorMatch partialMatch) {
    // partialMatch must not be null, since toArray is called on it.
    return rawAccumulateAllValuesOft2(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOft2(final Association pAssociation,
      final Stereotype pT1) {
    // The t2 slot is null so it varies while association and t1 stay fixed.
    return rawAccumulateAllValuesOft2(new Object[]{
    pAssociation, 
    pT1, 
    null
    });
  }
  
  /**
   * Builds immutable matches so results handed to callers cannot be changed.
   */
  protected BidirectionalAssociationTypeErrorMatch newMatchFromTuple(final Tuple t) {
    try {
    	// Tuple elements are read by the position constants, so the tuple must follow the
    	// association, t1, t2 order.
    	return BidirectionalAssociationTypeErrorMatch.newImmutableMatch((Association) t.get(POSITION_ASSOCIATION), (Stereotype) t.get(POSITION_SOURCESTEREOTYPE), (Stereotype) t.get(POSITION_TARGETSTEREOTYPE));
    } catch(ClassCastException e) {
    	// A mistyped tuple is logged and yields null instead of throwing, so callers must handle
    	// null.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	// Returns null instead of throwing, so callers of tupleToMatch must handle null.
    	return null;
    }
    
  }
  
  /**
   * Same conversion as newMatchFromTuple, for arrays. An array shorter than three elements throws
   * ArrayIndexOutOfBoundsException, which is not caught.
   */
  protected BidirectionalAssociationTypeErrorMatch newMatchFromArray(final Object[] match) {
    try {
    	return BidirectionalAssociationTypeErrorMatch.newImmutableMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_SOURCESTEREOTYPE], (Stereotype) match[POSITION_TARGETSTEREOTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	// Returns null instead of throwing, so callers of arrayToMatch must handle null.
    	return null;
    }
    
  }
  
  /**
   * Used when the caller asked for a match it may fill in later.
   */
  protected BidirectionalAssociationTypeErrorMatch newMutableMatchFromArray(final Object[] match) {
    // Same positional casts as newMatchFromArray, but the result is mutable.
    try {
    	return BidirectionalAssociationTypeErrorMatch.newMutableMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_SOURCESTEREOTYPE], (Stereotype) match[POSITION_TARGETSTEREOTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	// Returns null instead of throwing, so callers of arrayToMatchMutable must handle null.
    	return null;
    }
    
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // The matcher is built from the AssociationStereotype specification.
    return BidirectionalAssociationTypeErrorQuerySpecification.getInstance();
  }
  
  /**
   * Hook used by the base matcher to turn result tuples into typed matches; it may return null.
   */
  @Override
  protected BidirectionalAssociationTypeErrorMatch tupleToMatch(final Tuple t) {
    return newMatchFromTuple(t);
  }
  
  /**
   * Hook used when the base matcher needs a match that can be changed later; it may return null.
   */
  @Override
  protected BidirectionalAssociationTypeErrorMatch arrayToMatchMutable(final Object[] match) {
    return newMutableMatchFromArray(match);
  }
  
  /**
   * Hook used when the base matcher needs an immutable match from an array; it may return null.
   */
  @Override
  protected BidirectionalAssociationTypeErrorMatch arrayToMatch(final Object[] match) {
    return newMatchFromArray(match);
  }
}
