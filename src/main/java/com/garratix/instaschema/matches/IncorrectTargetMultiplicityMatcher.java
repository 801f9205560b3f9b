package com.garratix.instaschema.matches;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype pattern,
 * providing pattern-specific query methods.
 * 
 * @see StereotypeNameMatch
 * 
 */
public class IncorrectTargetMultiplicityMatcher extends BaseMatcher<StereotypeNameMatch> {
  /**
   * Index of parameter "c" in tuples and arrays, matching the order of PARAMETER_NAMES in the
   * match class.
   */
  private static final int FIRST_INDEX = 0;
  
  /**
   * Index of parameter "mString".
   */
  private static final int SECOND_INDEX = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IncorrectTargetMultiplicityMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static IncorrectTargetMultiplicityMatcher getInstance(final ViatraQueryEngine engine) {
    // check if matcher already exists
    IncorrectTargetMultiplicityMatcher matcher = (IncorrectTargetMultiplicityMatcher)engine.getExistingMatcher(querySpecification());
    // Looking up the existing matcher first avoids building a duplicate for the same
    // specification.
    if (matcher == null) {
    	matcher = (IncorrectTargetMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher that is not attached to any engine.
   */
  public static IncorrectTargetMultiplicityMatcher newInstance() {
    // This matcher is attached to no engine.
    return new IncorrectTargetMultiplicityMatcher();
  }
  
  private IncorrectTargetMultiplicityMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @return matches represented as a StereotypeNameMatch object.
   * 
   */
  public Collection<StereotypeNameMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // Null arguments leave the corresponding parameter unbound.
    return rawGetAllMatches(new Object[]{mNamespace, mText});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @return a match represented as a StereotypeNameMatch object, or null if no match is found.
   * 
   */
  public StereotypeNameMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // The cast relies on the match-building methods below returning StereotypeNameMatch.
    return (StereotypeNameMatch) rawGetOneArbitraryMatch(new Object[]{mNamespace, mText});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    return rawHasMatch(new Object[]{mNamespace, mText});
  }
  
  /**
   * Returns the number of all matches of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    return rawCountMatches(new Object[]{mNamespace, mText});
  }
  
  /**
   * Executes the given processor on each match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText, final IMatchProcessor<? super StereotypeNameMatch> processor) {
    rawForEachMatch(new Object[]{mNamespace, mText}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @param processor the action that will process the selected match.
   * 
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText, final IMatchProcessor<? super StereotypeNameMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{mNamespace, mText}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link StereotypeNameMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param mNamespace the fixed value of pattern parameter c, or null if not bound.
   * @param mText the fixed value of pattern parameter mString, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public StereotypeNameMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    return StereotypeNameMatch.newImmutableMatch(mNamespace, mText);
  }
  
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> collectClasses(final Object[] parameters) {
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    // Duplicates collapse in the set, so each value appears once even when it occurs in several
    // matches.
    rawAccumulateAllValues(FIRST_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of parameter c from some match.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClasses() {
    // Nothing is bound, so the values come from every match.
    return collectClasses(emptyArray());
  }
  
  /**
   * Returns the set of all values of parameter c from matches conforming to the given partial match.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesForMatch(final StereotypeNameMatch partialMatch) {
    return collectClasses(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all values of parameter c from matches with the given mString value.
   * 
   * @param pText the fixed value of pattern parameter mString, or null if not bound.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesForName(final String pText) {
    // The class is left free while mString is fixed.
    return collectClasses(new Object[]{null, pText});
  }
  
  protected Set<String> collectNames(final Object[] parameters) {
    Set<String> results = new HashSet<String>();
    rawAccumulateAllValues(SECOND_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of parameter mString from some match.
   */
  public Set<String> getAllNames() {
    return collectNames(emptyArray());
  }
  
  /**
   * Returns the set of all values of parameter mString from matches conforming to the given partial match.
   */
  public Set<String> getNamesForMatch(final StereotypeNameMatch partialMatch) {
    return collectNames(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all values of parameter mString from matches with the given c value.
   * 
   * @param pC the fixed value of pattern parameter c, or null if not bound.
   */
  public Set<String> getNamesForClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
    // The class is fixed while mString is left free.
    return collectNames(new Object[]{pC, null});
  }
  
  protected StereotypeNameMatch createMatchFromTuple(final Tuple t) {
    try {
    	// Immutable matches are produced from tuples so they can be kept in collections.
    	return StereotypeNameMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(FIRST_INDEX), (java.lang.String) t.get(SECOND_INDEX));
    } catch(ClassCastException e) {
    	// A typing error becomes a logged null rather than an exception.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  	
  }
  
  protected StereotypeNameMatch createImmutableMatchFromArray(final Object[] match) {
    try {
    	return StereotypeNameMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[FIRST_INDEX], (java.lang.String) match[SECOND_INDEX]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  	
  }
  
  protected StereotypeNameMatch createMutableMatchFromArray(final Object[] match) {
    try {
    	// The only factory here that returns a match whose setters can be used.
    	return StereotypeNameMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[FIRST_INDEX], (java.lang.String) match[SECOND_INDEX]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  	
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static IQuerySpecification querySpecification() {
    // Must be the same specification that StereotypeNameMatch reports, or equality between matches
    // from this matcher and other instances breaks.
    return com.garratix.instaschema.matchers.IncorrectTargetMultiplicityStereotypeQuerySpecification.getInstance();
  }
  
  protected StereotypeNameMatch tupleToMatch(final Tuple t) {
    return createMatchFromTuple(t);
  }
  
  protected StereotypeNameMatch arrayToMatchMutable(final Object[] match) {
    return createMutableMatchFromArray(match);
  }
  
  protected StereotypeNameMatch arrayToMatch(final Object[] match) {
    return createImmutableMatchFromArray(match);
  }
}
