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
 * Pattern matcher API providing pattern-specific query methods,
 * producing {@link IncorrectSourceMultiplicityStereotypeMatch} matches.
 * 
 * @see IncorrectSourceMultiplicityStereotypeMatch
 */
public class IncorrectSourceMultiplicityStereotypeMatcher extends BaseMatcher<IncorrectSourceMultiplicityStereotypeMatch> {
  /**
   * Position of the class value in tuples, arrays and toArray(); it must stay aligned with the
   * parameter order of the match type.
   */
  private static final int FIRST_INDEX = 0;
  
  /**
   * Position of the text value; swapping it with the first index would make the casts in the
   * factory methods fail.
   */
  private static final int SECOND_INDEX = 1;
  
  /**
   * One logger is shared by every matcher instance. It records the cast failures from the three
   * factory methods below.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IncorrectSourceMultiplicityStereotypeMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static IncorrectSourceMultiplicityStereotypeMatcher getInstance(final ViatraQueryEngine engine) {
    // check if matcher already exists
    IncorrectSourceMultiplicityStereotypeMatcher matcher = (IncorrectSourceMultiplicityStereotypeMatcher)engine.getExistingMatcher(querySpecification());
    // Reusing the matcher the engine already holds avoids building a second one for the same
    // specification.
    if (matcher == null) {
    	// The engine creates and registers the matcher when none exists yet, so later calls get
    	// the same instance.
    	matcher = (IncorrectSourceMultiplicityStereotypeMatcher)engine.getMatcher(querySpecification());
    }
    // Both casts above throw ClassCastException if the engine holds a matcher of another class for
    // this specification.
    return matcher;
  }
  
  /**
   * Creates a new matcher that is not attached to any engine.
   */
  public static IncorrectSourceMultiplicityStereotypeMatcher newInstance() {
    // The matcher is built on the specification alone and has no engine behind it.
    return new IncorrectSourceMultiplicityStereotypeMatcher();
  }
  
  /**
   * Private, so other classes cannot call this constructor directly; newInstance is the public way
   * to build one.
   */
  private IncorrectSourceMultiplicityStereotypeMatcher() {
    // The specification passed here fixes which pattern this matcher answers for its whole life.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @return matches represented as a IncorrectSourceMultiplicityStereotypeMatch object.
   * 
   */
  public Collection<IncorrectSourceMultiplicityStereotypeMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // A null in either slot leaves that parameter free, so passing two nulls returns every match.
    return rawGetAllMatches(new Object[]{mNamespace, mText});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @return a match represented as a IncorrectSourceMultiplicityStereotypeMatch object, or null if no match is found.
   * 
   */
  public IncorrectSourceMultiplicityStereotypeMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // The cast holds as long as the tuple-to-match methods below produce this match type.
    return (IncorrectSourceMultiplicityStereotypeMatch) rawGetOneArbitraryMatch(new Object[]{mNamespace, mText});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // The argument order follows FIRST_INDEX, then SECOND_INDEX. Every query method here uses the
    // same {class, text} layout.
    return rawHasMatch(new Object[]{mNamespace, mText});
  }
  
  /**
   * Returns the number of all matches of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // Zero when nothing fits the bindings. With both arguments null, every match is counted.
    return rawCountMatches(new Object[]{mNamespace, mText});
  }
  
  /**
   * Executes the given processor on each match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText, final IMatchProcessor<? super IncorrectSourceMultiplicityStereotypeMatch> processor) {
    // The processor is not called at all when no match fits the bindings.
    rawForEachMatch(new Object[]{mNamespace, mText}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern when specifying all possible parameter values.
   * 
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @param processor the action that will process the selected match.
   * 
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText, final IMatchProcessor<? super IncorrectSourceMultiplicityStereotypeMatch> processor) {
    // The processor is called at most once; the result is false when it did not run.
    return rawForOneArbitraryMatch(new Object[]{mNamespace, mText}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param mNamespace the fixed value of the first pattern parameter, or null if not bound.
   * @param mText the fixed value of the second pattern parameter, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public IncorrectSourceMultiplicityStereotypeMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class mNamespace, final String mText) {
    // Only builds a value object; the engine is not consulted, so the pair need not be an actual
    // match.
    return IncorrectSourceMultiplicityStereotypeMatch.newMatch(mNamespace, mText);
  }
  
  /**
   * Each call returns a fresh set, empty when no match fits, so callers may change it freely.
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> collectClasses(final Object[] parameters) {
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    // Each distinct first-parameter value is added once, since the results go into a set.
    rawAccumulateAllValues(FIRST_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of the first parameter from some match.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClasses() {
    // An all-unbound filter, so the result covers values from every match.
    return collectClasses(emptyArray());
  }
  
  /**
   * Returns the set of all values of the first parameter from matches conforming to the given partial match.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesForMatch(final IncorrectSourceMultiplicityStereotypeMatch partialMatch) {
    // The array order of the partial match must be class first, then text, to line up with the
    // indices above.
    return collectClasses(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all values of the first parameter from matches with the given second parameter value.
   * 
   * @param pText the fixed value of the second pattern parameter, or null if not bound.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesForName(final String pText) {
    // The null first slot leaves the class free while the text is fixed.
    return collectClasses(new Object[]{null, pText});
  }
  
  /**
   * Same shape as collectClasses but reads SECOND_INDEX, so only the String values land here.
   * Repeated names collapse in the set.
   */
  protected Set<String> collectNames(final Object[] parameters) {
    Set<String> results = new HashSet<String>();
    rawAccumulateAllValues(SECOND_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all values of the second parameter from some match.
   */
  public Set<String> getAllNames() {
    // No bindings, so names are gathered from every match.
    return collectNames(emptyArray());
  }
  
  /**
   * Returns the set of all values of the second parameter from matches conforming to the given partial match.
   */
  public Set<String> getNamesForMatch(final IncorrectSourceMultiplicityStereotypeMatch partialMatch) {
    // The partial match's own values act as the bindings for this query.
    return collectNames(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all values of the second parameter from matches with the given first parameter value.
   * 
   * @param pC the fixed value of the first pattern parameter, or null if not bound.
   */
  public Set<String> getNamesForClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
    // The null second slot leaves the text free while the class is fixed.
    return collectNames(new Object[]{pC, null});
  }
  
  /**
   * A null tuple entry passes the casts without error. So only a wrongly typed value, not a
   * missing one, leads to the null return.
   */
  protected IncorrectSourceMultiplicityStereotypeMatch createMatchFromTuple(final Tuple t) {
    try {
    	// Matches built from engine tuples are immutable, so they are fit for use as keys in sets
    	// and maps.
    	return IncorrectSourceMultiplicityStereotypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(FIRST_INDEX), (java.lang.String) t.get(SECOND_INDEX));
    } catch(ClassCastException e) {
    	// A badly typed tuple is logged and turned into null rather than thrown, so callers must
    	// handle a null match.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  	
  }
  
  /**
   * The array needs at least two entries; a shorter one throws ArrayIndexOutOfBoundsException,
   * which this catch does not handle. Entries past index 1 are ignored.
   */
  protected IncorrectSourceMultiplicityStereotypeMatch createImmutableMatchFromArray(final Object[] match) {
    try {
    	return IncorrectSourceMultiplicityStereotypeMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[FIRST_INDEX], (java.lang.String) match[SECOND_INDEX]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  	
  }
  
  /**
   * Same casts, array-length rule and null-on-failure as the immutable variant; only the factory
   * called differs.
   */
  protected IncorrectSourceMultiplicityStereotypeMatch createMutableMatchFromArray(final Object[] match) {
    try {
    	// This is the only path here that yields a match whose setters work.
    	return IncorrectSourceMultiplicityStereotypeMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[FIRST_INDEX], (java.lang.String) match[SECOND_INDEX]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  	
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static IQuerySpecification querySpecification() {
    // This matcher and its match type each obtain their specification from a different class; the
    // two must describe the same pattern for equals() between matches to hold.
    return com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification.getInstance();
  }
  
  /**
   * Routes to createMatchFromTuple, so a badly typed tuple becomes null here too.
   */
  protected IncorrectSourceMultiplicityStereotypeMatch tupleToMatch(final Tuple t) {
    return createMatchFromTuple(t);
  }
  
  /**
   * Mutable counterpart of arrayToMatch below. Both return null when an array entry has the wrong
   * type.
   */
  protected IncorrectSourceMultiplicityStereotypeMatch arrayToMatchMutable(final Object[] match) {
    return createMutableMatchFromArray(match);
  }
  
  protected IncorrectSourceMultiplicityStereotypeMatch arrayToMatch(final Object[] match) {
    return createImmutableMatchFromArray(match);
  }
}
