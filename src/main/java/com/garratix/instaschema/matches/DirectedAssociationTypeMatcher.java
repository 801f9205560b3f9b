package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.DirectedAssociationTypeError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Association, Stereotype, Stereotype)},
 * e.g. in conjunction with {@link DirectedAssociationTypeMatch}.
 * 
 * <p>Matches of the pattern will be represented as {@link DirectedAssociationTypeMatch}.
 * 
 * @see DirectedAssociationTypeMatch
 * 
 */
@SuppressWarnings("all")
public class DirectedAssociationTypeMatcher extends BaseMatcher<DirectedAssociationTypeMatch> {
  /**
   * Returns the matcher of this pattern within the given engine, reusing an existing one if present.
   * @param engine the VIATRA Query engine that hosts the matcher.
   * 
   */
  public static DirectedAssociationTypeMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    DirectedAssociationTypeMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuse the engine's matcher for this specification when one exists; otherwise the engine
    // creates one and registers it.
    if (matcher == null) {
    	// The cast relies on the engine building its matcher from this class's specification.
    	matcher = (DirectedAssociationTypeMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static DirectedAssociationTypeMatcher create() {
    // Builds a matcher that is not obtained through an engine's existing-matcher lookup, unlike
    // on.
    return new DirectedAssociationTypeMatcher();
  }
  
  /**
   * The three position constants must agree with the order used in
   * DirectedAssociationTypeMatch.toArray.
   */
  private static final int POSITION_ASSOCIATION = 0;
  
  private static final int POSITION_FIRSTSTEREOTYPE = 1;
  
  private static final int POSITION_SECONDSTEREOTYPE = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DirectedAssociationTypeMatcher.class);
  
  private DirectedAssociationTypeMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern conforming to the given fixed values of some parameters.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return matches represented as a DirectedAssociationTypeMatch object.
   * 
   */
  public Collection<DirectedAssociationTypeMatch> getAllMatches(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    // The array order is elem, expectedStereotype1 and then expectedStereotype2, and a null entry
    // leaves that parameter free.
    return rawGetAllMatches(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return a match represented as a DirectedAssociationTypeMatch object, or null if no match is found.
   * 
   */
  public DirectedAssociationTypeMatch getOneArbitraryMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return rawGetOneArbitraryMatch(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    // With every argument null this reports whether the pattern has any match at all.
    return rawHasMatch(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype});
  }
  
  /**
   * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return rawCountMatches(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype});
  }
  
  /**
   * Executes the given processor on each match of the pattern conforming to the given fixed values of some parameters.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype, final IMatchProcessor<? super DirectedAssociationTypeMatch> processor) {
    rawForEachMatch(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype, final IMatchProcessor<? super DirectedAssociationTypeMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pAssociation, pFirstStereotype, pSecondStereotype}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link DirectedAssociationTypeMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pAssociation the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public DirectedAssociationTypeMatch newMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return DirectedAssociationTypeMatch.newMatch(pAssociation, pFirstStereotype, pSecondStereotype);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
    Set<Association> results = new HashSet<Association>();
    // Collects the distinct elem values; the HashSet removes duplicates that come from several
    // stereotype pairs.
    rawAccumulateAllValues(POSITION_ASSOCIATION, parameters, results);
    return results;
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Association> getAllValuesOfelem() {
    // An empty array binds no parameter, so the result covers every match.
    return rawAccumulateAllValuesOfelem(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Association> getAllValuesOfelem(final DirectedAssociationTypeMatch partialMatch) {
    // A null field in partialMatch leaves that parameter unbound in the query.
    return rawAccumulateAllValuesOfelem(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Association> getAllValuesOfelem(final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    // elem is the value being collected, so its slot is left null while both stereotypes constrain
    // the search.
    return rawAccumulateAllValuesOfelem(new Object[]{null, pFirstStereotype, pSecondStereotype});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype1.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype1(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_FIRSTSTEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype1() {
    return rawAccumulateAllValuesOfexpectedStereotype1(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype1(final DirectedAssociationTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedStereotype1(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype1(final Association pAssociation, final Stereotype pSecondStereotype) {
    // The middle slot is left null because expectedStereotype1 is the value being collected.
    return rawAccumulateAllValuesOfexpectedStereotype1(new Object[]{pAssociation, null, pSecondStereotype});
  }
  
  /**
   * Retrieve the set of values that occur in matches for expectedStereotype2.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype2(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    // Uses position 2, so this set holds only the second stereotype of each match.
    rawAccumulateAllValues(POSITION_SECONDSTEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype2() {
    return rawAccumulateAllValuesOfexpectedStereotype2(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype2(final DirectedAssociationTypeMatch partialMatch) {
    return rawAccumulateAllValuesOfexpectedStereotype2(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   */
  public Set<Stereotype> getAllValuesOfexpectedStereotype2(final Association pAssociation, final Stereotype pFirstStereotype) {
    // The last slot is left null because expectedStereotype2 is the value being collected.
    return rawAccumulateAllValuesOfexpectedStereotype2(new Object[]{pAssociation, pFirstStereotype, null});
  }
  
  @Override
  protected DirectedAssociationTypeMatch tupleToMatch(final Tuple t) {
    try {
    	// A tuple whose elements have the wrong types produces a logged error and a null match
    	// instead of an exception.
    	return DirectedAssociationTypeMatch.newMatch((Association) t.get(POSITION_ASSOCIATION), (Stereotype) t.get(POSITION_FIRSTSTEREOTYPE), (Stereotype) t.get(POSITION_SECONDSTEREOTYPE));
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	// Callers must handle a null result when the tuple cannot be converted.
    	return null;
    }
  }
  
  @Override
  protected DirectedAssociationTypeMatch arrayToMatch(final Object[] match) {
    try {
    	// The array has to follow the POSITION order; arrays in any other order either fail the
    	// casts or put the stereotypes in the wrong fields.
    	return DirectedAssociationTypeMatch.newMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_FIRSTSTEREOTYPE], (Stereotype) match[POSITION_SECONDSTEREOTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected DirectedAssociationTypeMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same conversion as arrayToMatch, except that the result can be changed with the setters.
    	return DirectedAssociationTypeMatch.newMutableMatch((Association) match[POSITION_ASSOCIATION], (Stereotype) match[POSITION_FIRSTSTEREOTYPE], (Stereotype) match[POSITION_SECONDSTEREOTYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<DirectedAssociationTypeMatcher> querySpecification() {
    return DirectedAssociationTypeErrorQuerySpecification.getInstance();
  }
}
