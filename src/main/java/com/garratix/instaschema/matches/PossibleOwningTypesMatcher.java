package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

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
 * Pattern matcher API of the getPossibleOwningTypes pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link PossibleOwningTypesMatch}.
 * 
 * @see PossibleOwningTypesMatch
 * @see com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class PossibleOwningTypesMatcher extends BaseMatcher<PossibleOwningTypesMatch> {
  /**
   * Returns the matcher of the pattern within an existing VIATRA Query engine,
   * reusing the matcher already present in the engine if there is one.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static PossibleOwningTypesMatcher getInstance(final ViatraQueryEngine engine) {
    // check if matcher already exists
    PossibleOwningTypesMatcher matcher = (PossibleOwningTypesMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses the matcher the engine already holds, so repeated calls share one matcher.
    if (matcher == null) {
    	matcher = (PossibleOwningTypesMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance. 
   * 
   */
  public static PossibleOwningTypesMatcher create() {
    // Not tied to any engine and never reuses an engine's existing matcher.
    return new PossibleOwningTypesMatcher();
  }
  
  /**
   * Must match the order of parameterNameList in PossibleOwningTypesMatch.
   */
  private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
  
  private static final int POSITION_POSSIBLETYPE = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(PossibleOwningTypesMatcher.class);
  
  private PossibleOwningTypesMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return matches represented as a PossibleOwningTypesMatch object.
   * 
   */
  public Collection<PossibleOwningTypesMatch> getAllMatches(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    // A null in either slot leaves that parameter unbound, so passing two nulls returns every
    // match.
    return rawGetAllMatches(new Object[]{pStereotypeInstance, pPossibleType});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return a match represented as a PossibleOwningTypesMatch object, or null if no match is found.
   * 
   */
  public PossibleOwningTypesMatch getOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    // The cast relies on the base matcher building its results through tupleToMatch.
    return (PossibleOwningTypesMatch) rawGetOneArbitraryMatch(new Object[]{pStereotypeInstance, pPossibleType});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    return rawHasMatch(new Object[]{pStereotypeInstance, pPossibleType});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    return rawCountMatches(new Object[]{pStereotypeInstance, pPossibleType});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType, final IMatchProcessor<? super PossibleOwningTypesMatch> processor) {
    rawForEachMatch(new Object[]{pStereotypeInstance, pPossibleType}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType, final IMatchProcessor<? super PossibleOwningTypesMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pStereotypeInstance, pPossibleType}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public PossibleOwningTypesMatch newMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    return PossibleOwningTypesMatch.newMatch(pStereotypeInstance, pPossibleType);
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
    // A HashSet drops duplicate values found across matches.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
    // Passes an empty array, so neither parameter is bound.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final PossibleOwningTypesMatch partialMatch) {
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Element pPossibleType) {
    // The queried position is null so it stays free, and possibleType filters the results.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
    null, 
    pPossibleType});
  }
  
  /**
   * Retrieve the set of values that occur in matches for possibleType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Element> rawAccumulateAllValuesOfpossibleType(final Object[] parameters) {
    Set<Element> results = new HashSet<Element>();
    rawAccumulateAllValues(POSITION_POSSIBLETYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for possibleType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfpossibleType() {
    return rawAccumulateAllValuesOfpossibleType(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for possibleType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfpossibleType(final PossibleOwningTypesMatch partialMatch) {
    return rawAccumulateAllValuesOfpossibleType(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for possibleType.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfpossibleType(final InstanceSpecification pStereotypeInstance) {
    // The possibleType slot is null so its values can be collected for the given stereotype
    // instance.
    return rawAccumulateAllValuesOfpossibleType(new Object[]{
    pStereotypeInstance, 
    null});
  }
  
  @Override
  protected PossibleOwningTypesMatch tupleToMatch(final Tuple t) {
    try {
    	// Results built here are immutable, so matches handed out by the engine cannot be changed.
    	return PossibleOwningTypesMatch.newMatch((InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (Element) t.get(POSITION_POSSIBLETYPE));
    } catch(ClassCastException e) {
    	// A badly typed tuple is logged and gives null instead of throwing, so callers must allow
    	// for a null match.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected PossibleOwningTypesMatch arrayToMatch(final Object[] match) {
    try {
    	return PossibleOwningTypesMatch.newMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Element) match[POSITION_POSSIBLETYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected PossibleOwningTypesMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// This is the only conversion that produces a mutable match.
    	return PossibleOwningTypesMatch.newMutableMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Element) match[POSITION_POSSIBLETYPE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the query specification of the pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification.getInstance();
  }
}
