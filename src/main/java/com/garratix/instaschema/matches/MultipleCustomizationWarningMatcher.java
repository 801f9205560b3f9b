package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.MultipleCustomizationWarning pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine}.
 * 
 * <p>Matches of the pattern will be represented as {@link MultipleCustomizationWarningMatch}.
 * 
 * @see MultipleCustomizationWarningMatch
 * 
 */
@SuppressWarnings("all")
public class MultipleCustomizationWarningMatcher extends BaseMatcher<MultipleCustomizationWarningMatch> {
  /**
   * Tuple and array positions; must agree with the order used in the match's toArray.
   */
  private static final int POSITION_STEREOTYPE = 0;
  
  private static final int POSITION_CUSTOMIZATION = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MultipleCustomizationWarningMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static MultipleCustomizationWarningMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    MultipleCustomizationWarningMatcher matcher = (MultipleCustomizationWarningMatcher) engine.getExistingMatcher(querySpecification());
    // Reuses a matcher already registered in the engine so the pattern is only built once per
    // engine.
    if (matcher == null) {
    matcher = (MultipleCustomizationWarningMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a matcher not registered in any engine; prefer on(engine) to get incremental results.
   */
  public static MultipleCustomizationWarningMatcher create() {
    return new MultipleCustomizationWarningMatcher();
  }
  
  private MultipleCustomizationWarningMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern when specifying the given parameter values.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return matches represented as a MultipleCustomizationWarningMatch object.
   * 
   */
  public Collection<MultipleCustomizationWarningMatch> getAllMatches(final Stereotype pSt,
      final Class pCustomization) {
    // Null entries leave that parameter free, so passing both null returns every match.
    return rawGetAllMatches(new Object[]{pSt, pCustomization});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern when specifying the given parameter values.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return a match represented as a MultipleCustomizationWarningMatch object, or null if no match is found.
   * 
   */
  public MultipleCustomizationWarningMatch getOneArbitraryMatch(final Stereotype pSt,
      final Class pCustomization) {
    // Returns null when nothing matches the bound parameters.
    return rawGetOneArbitraryMatch(new Object[]{pSt, pCustomization});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Stereotype pSt, final Class pCustomization) {
    return rawHasMatch(new Object[]{pSt, pCustomization});
  }
  
  /**
   * Returns the number of all matches of the pattern when specifying the given parameter values.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the number of matches found.
   * 
   */
  public int countMatches(final Stereotype pSt, final Class pCustomization) {
    return rawCountMatches(new Object[]{pSt, pCustomization});
  }
  
  /**
   * Executes the given processor on each match of the pattern when specifying the given parameter values.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process each match.
   * 
   */
  public void forEachMatch(final Stereotype pSt, final Class pCustomization,
      final IMatchProcessor<? super MultipleCustomizationWarningMatch> processor) {
    rawForEachMatch(new Object[]{pSt, pCustomization}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern when specifying the given parameter values.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Stereotype pSt, final Class pCustomization,
      final IMatchProcessor<? super MultipleCustomizationWarningMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pSt, pCustomization}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link MultipleCustomizationWarningMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public MultipleCustomizationWarningMatch newMatch(final Stereotype pSt, final Class pCustomization) {
    return MultipleCustomizationWarningMatch.newMatch(pSt, pCustomization);
  }
  
  /**
   * Retrieve the set of values that occur in matches for st.
   * @return the Set of all values.
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfst(final Object[] parameters) {
    // A set, so a stereotype occurring in several matches appears once.
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_STEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for st.
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOfst() {
    // All positions free, giving every st value over all matches.
    return rawAccumulateAllValuesOfst(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOfst(final MultipleCustomizationWarningMatch partialMatch) {
    // Values already bound in the partial match, including st itself, restrict the result.
    return rawAccumulateAllValuesOfst(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Stereotype> getAllValuesOfst(final Class pCustomization) {
    // The st slot is left null so it varies while customization stays fixed.
    return rawAccumulateAllValuesOfst(new Object[]{
    null, 
    pCustomization
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values.
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values.
   * 
   */
  public Set<Class> getAllValuesOfcustomization() {
    return rawAccumulateAllValuesOfcustomization(emptyArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Class> getAllValuesOfcustomization(final MultipleCustomizationWarningMatch partialMatch) {
    return rawAccumulateAllValuesOfcustomization(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values.
   * 
   */
  public Set<Class> getAllValuesOfcustomization(final Stereotype pSt) {
    // The customization slot is left null so it varies while st stays fixed.
    return rawAccumulateAllValuesOfcustomization(new Object[]{
    pSt, 
    null
    });
  }
  
  /**
   * Builds immutable matches for results so callers cannot change what the engine returned.
   */
  protected MultipleCustomizationWarningMatch newMatchFromTuple(final Tuple t) {
    try {
    	return MultipleCustomizationWarningMatch.newMatch((Stereotype) t.get(POSITION_STEREOTYPE), (Class) t.get(POSITION_CUSTOMIZATION));
    } catch(ClassCastException e) {
    	// A mistyped tuple is logged and yields null instead of throwing, so callers must handle
    	// null.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  protected MultipleCustomizationWarningMatch newMatchFromArray(final Object[] match) {
    try {
    	return MultipleCustomizationWarningMatch.newMatch((Stereotype) match[POSITION_STEREOTYPE], (Class) match[POSITION_CUSTOMIZATION]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * Used when the caller asked for a match it may fill in afterwards.
   */
  protected MultipleCustomizationWarningMatch newMutableMatchFromArray(final Object[] match) {
    try {
    	return MultipleCustomizationWarningMatch.newMutableMatch((Stereotype) match[POSITION_STEREOTYPE], (Class) match[POSITION_CUSTOMIZATION]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return MultipleCustomizationWarningQuerySpecification.getInstance();
  }
  
  @Override
  protected MultipleCustomizationWarningMatch tupleToMatch(final Tuple t) {
    return newMatchFromTuple(t);
  }
  
  @Override
  protected MultipleCustomizationWarningMatch arrayToMatchMutable(final Object[] match) {
    return newMutableMatchFromArray(match);
  }
  
  @Override
  protected MultipleCustomizationWarningMatch arrayToMatch(final Object[] match) {
    return newMatchFromArray(match);
  }
}
