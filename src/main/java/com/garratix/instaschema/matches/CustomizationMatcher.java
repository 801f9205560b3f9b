package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationQuerySpecification;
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
 * Pattern matcher API of the customization pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getAllMatches(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, InstanceSpecification)},
 * e.g. in conjunction with {@link CustomizationMatch#newEmptyMatch()} as a parameter to filter the results.
 * 
 * <p>Matches of the pattern will be represented as {@link CustomizationMatch}.
 * 
 * @see CustomizationMatch
 * 
 */
@SuppressWarnings("all")
public class CustomizationMatcher extends BaseMatcher<CustomizationMatch> {
  /**
   * Index into tuples and arrays, which has to match CustomizationMatch.toArray and
   * parameterNames.
   */
  private static final int POSITION_CUSTOMIZATION = 0;
  
  /**
   * Second slot. Changing either index without the other breaks the conversion between arrays and
   * matches.
   */
  private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 1;
  
  /**
   * A single logger shared by all instances, used only when an element has the wrong type during
   * conversion.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CustomizationMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, the existing one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static CustomizationMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    CustomizationMatcher matcher = (CustomizationMatcher) engine.getExistingMatcher(querySpecification());
    // Look up an existing matcher first, so repeated calls on one engine share a single matcher.
    if (matcher == null) {
    	// The cast holds only while the engine builds this class for
    	// CustomizationQuerySpecification.
    	matcher = (CustomizationMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return a new matcher instance
   * 
   */
  public static CustomizationMatcher create() {
    return new CustomizationMatcher();
  }
  
  /**
   * Private, so instances come only from on(engine) or create().
   */
  private CustomizationMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern found in the model.
   * Matches are returned as rich objects of type {@link CustomizationMatch}.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return matches represented as a CustomizationMatch object.
   * 
   */
  public Collection<CustomizationMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // Each null argument leaves that parameter unbound. With both null, every match is returned.
    return rawGetAllMatches(new Object[]{pCustomization, pCustomizationStereotypeInstance});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern available in the model.
   * Neither determinism nor randomness of selection is guaranteed.
   * Matches are returned as rich objects of type {@link CustomizationMatch}.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return a match of the pattern represented as a CustomizationMatch object.
   * 
   */
  public CustomizationMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // The cast relies on the base matcher building results through this class's converters.
    return (CustomizationMatch) rawGetOneArbitraryMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance});
  }
  
  /**
   * Indicates whether the given object(s) constitute a valid match for the pattern.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // Partial input is allowed, so a null in either position matches any value there.
    return rawHasMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance});
  }
  
  /**
   * Returns the number of all matches of the pattern found in the model.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the number of pattern matches found in the model.
   * 
   */
  public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // The count covers only matches that fit the bound, non-null arguments.
    return rawCountMatches(new Object[]{pCustomization, pCustomizationStereotypeInstance});
  }
  
  /**
   * Executes the given processor on each match of the pattern in the model.
   * Matches are returned as rich objects of type {@link CustomizationMatch}.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param processor the action that will process each match of the pattern.
   * 
   */
  public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance, final IMatchProcessor<? super CustomizationMatch> processor) {
    // The processor is called with each match that fits the bound arguments.
    rawForEachMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern in the model.
   * Matches are returned as rich objects of type {@link CustomizationMatch}.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return the result reported by the underlying matcher.
   * 
   */
  public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance, final IMatchProcessor<? super CustomizationMatch> processor) {
    // The boolean comes straight from the base matcher.
    return rawForOneArbitraryMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The input is added into a new (partial) match. Unspecified input parameters should be called with {@code null}.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public CustomizationMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // Creates an immutable match. Use CustomizationMatch.newMutableMatch when the fields need to
    // change.
    return CustomizationMatch.newMatch(pCustomization, pCustomizationStereotypeInstance);
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
    // A set, so a customization that occurs in several matches is returned once.
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization() {
    // An empty array binds neither parameter, so values come from every match.
    return rawAccumulateAllValuesOfcustomization(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization(final CustomizationMatch partialMatch) {
    // Each non-null field of the partial match filters the results. The customization field is
    // also passed in, so setting it limits the result to that value.
    return rawAccumulateAllValuesOfcustomization(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customization.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization(final InstanceSpecification pCustomizationStereotypeInstance) {
    // Position 0 stays null so that customization is the free variable, filtered by the given
    // stereotype instance.
    return rawAccumulateAllValuesOfcustomization(new Object[]{null, pCustomizationStereotypeInstance});
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
    // A set, so a stereotype instance shared by several matches is listed once.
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
    // No bindings, so the values of every match are collected.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationMatch partialMatch) {
    // The partial match's array is passed as it is, so both bound fields filter the results.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
    // Position 1 stays null so that the stereotype instance is the free variable, filtered by
    // customization.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{pCustomization, null});
  }
  
  /**
   * Turns an engine tuple into an immutable match. A wrong element type is logged and gives null.
   */
  @Override
  protected CustomizationMatch tupleToMatch(final Tuple t) {
    try {
    	// Both casts run before the match is built, so a failure in either one produces no match.
    	return CustomizationMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_CUSTOMIZATION), (InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE));
    } catch(ClassCastException e)  {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Converts a plain array in the order given by the position constants. A wrong element type
   * gives null.
   */
  @Override
  protected CustomizationMatch arrayToMatch(final Object[] match) {
    try {
    	return CustomizationMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE]);
    } catch(ClassCastException e)  {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Returns a mutable match that the caller may edit. A wrong element type gives null.
   */
  @Override
  protected CustomizationMatch arrayToMatchMutable(final Object[] match) {
    try {
    	return CustomizationMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE]);
    } catch(ClassCastException e)  {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return CustomizationQuerySpecification.instance();
  }
}
