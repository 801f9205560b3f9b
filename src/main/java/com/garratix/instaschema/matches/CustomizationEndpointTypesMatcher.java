package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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

import com.garratix.instaschema.matchers.CustomizationEndpointTypesQuerySpecification;

/**
 * Pattern matcher API providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link CustomizationEndpointTypesMatch}.
 * 
 * @see CustomizationEndpointTypesMatch
 * @see CustomizationEndpointTypesQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class CustomizationEndpointTypesMatcher extends BaseMatcher<CustomizationEndpointTypesMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static CustomizationEndpointTypesMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    CustomizationEndpointTypesMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuses a matcher the engine has already registered for the specification from
    // querySpecification. The cast relies on that specification producing an CustomizationEndpointTypesMatcher.
    if (matcher == null) {
        matcher = (CustomizationEndpointTypesMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static CustomizationEndpointTypesMatcher create() {
    // Creates a new matcher that does not go through the engine's registry.
    return new CustomizationEndpointTypesMatcher();
  }
  
  /**
   * The slots are specification 0, firstClass 1 and secondClass 2. Every array and tuple in this
   * class is indexed this way.
   */
  private static final int POSITION_SPECIFICATION = 0;
  
  private static final int POSITION_FIRSTCLASS = 1;
  
  private static final int POSITION_SECONDCLASS = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CustomizationEndpointTypesMatcher.class);
  
  /**
   * Private so that instances come only from on and create.
   */
  private CustomizationEndpointTypesMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @return matches represented as a CustomizationEndpointTypesMatch object.
   * 
   */
  public Collection<CustomizationEndpointTypesMatch> getAllMatches(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
    // Array slots follow the POSITION_ order. A null argument leaves that parameter unbound.
    return rawGetAllMatches(new Object[]{pSpecification, pFirstClass, pSecondClass});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @return a match represented as a CustomizationEndpointTypesMatch object, or null if no match is found.
   * 
   */
  public CustomizationEndpointTypesMatch getOneArbitraryMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
    // Returns null when nothing conforms to the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pSpecification, pFirstClass, pSecondClass});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
    // Bound parameters must all match, and unbound (null) ones may take any value.
    return rawHasMatch(new Object[]{pSpecification, pFirstClass, pSecondClass});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
    return rawCountMatches(new Object[]{pSpecification, pFirstClass, pSecondClass});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass, final IMatchProcessor<? super CustomizationEndpointTypesMatch> processor) {
    // The processor runs once for each conforming match.
    rawForEachMatch(new Object[]{pSpecification, pFirstClass, pSecondClass}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass, final IMatchProcessor<? super CustomizationEndpointTypesMatch> processor) {
    // Returns false, without invoking the processor, when nothing conforms.
    return rawForOneArbitraryMatch(new Object[]{pSpecification, pFirstClass, pSecondClass}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pSpecification the fixed value of pattern parameter specification, or null if not bound.
   * @param pFirstClass the fixed value of pattern parameter firstClass, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter secondClass, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public CustomizationEndpointTypesMatch newMatch(final InstanceSpecification pSpecification, final Class pFirstClass, final Class pSecondClass) {
    // Delegates to CustomizationEndpointTypesMatch.newMatch, so the result is whatever that
    // factory builds.
    return CustomizationEndpointTypesMatch.newImmutableMatch(pSpecification, pFirstClass, pSecondClass);
  }
  
  /**
   * Retrieve the set of values that occur in matches for specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfspecification(final Object[] parameters) {
    // A HashSet collapses duplicates across matches.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_SPECIFICATION, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfspecification() {
    return rawAccumulateAllValuesOfspecification(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfspecification(final CustomizationEndpointTypesMatch partialMatch) {
    return rawAccumulateAllValuesOfspecification(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for specification.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfspecification(final Class pFirstClass, final Class pSecondClass) {
    // Slot 0 is forced to null, so specification is left free while the classes filter.
    return rawAccumulateAllValuesOfspecification(new Object[]{null, pFirstClass, pSecondClass});
  }
  
  /**
   * Retrieve the set of values that occur in matches for firstClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOffirstClass(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_FIRSTCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for firstClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOffirstClass() {
    return rawAccumulateAllValuesOffirstClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for firstClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOffirstClass(final CustomizationEndpointTypesMatch partialMatch) {
    return rawAccumulateAllValuesOffirstClass(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for firstClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOffirstClass(final InstanceSpecification pSpecification, final Class pSecondClass) {
    // Slot 1 is forced to null, so firstClass is left free.
    return rawAccumulateAllValuesOffirstClass(new Object[]{pSpecification, null, pSecondClass});
  }
  
  /**
   * Retrieve the set of values that occur in matches for secondClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfsecondClass(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_SECONDCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for secondClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfsecondClass() {
    return rawAccumulateAllValuesOfsecondClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for secondClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfsecondClass(final CustomizationEndpointTypesMatch partialMatch) {
    return rawAccumulateAllValuesOfsecondClass(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for secondClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfsecondClass(final InstanceSpecification pSpecification, final Class pFirstClass) {
    // Slot 2 is forced to null, so secondClass is left free.
    return rawAccumulateAllValuesOfsecondClass(new Object[]{pSpecification, pFirstClass, null});
  }
  
  /**
   * Mistyped tuple slots are logged and yield null instead of throwing.
   */
  @Override
  protected CustomizationEndpointTypesMatch tupleToMatch(final Tuple t) {
    try {
    	return CustomizationEndpointTypesMatch.newImmutableMatch((InstanceSpecification) t.get(POSITION_SPECIFICATION), (Class) t.get(POSITION_FIRSTCLASS), (Class) t.get(POSITION_SECONDCLASS));
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected CustomizationEndpointTypesMatch arrayToMatch(final Object[] match) {
    try {
    	return CustomizationEndpointTypesMatch.newImmutableMatch((InstanceSpecification) match[POSITION_SPECIFICATION], (Class) match[POSITION_FIRSTCLASS], (Class) match[POSITION_SECONDCLASS]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * Same as arrayToMatch, but it builds the match through newMutableMatch.
   */
  @Override
  protected CustomizationEndpointTypesMatch arrayToMatchMutable(final Object[] match) {
    try {
    	return CustomizationEndpointTypesMatch.newMutableMatch((InstanceSpecification) match[POSITION_SPECIFICATION], (Class) match[POSITION_FIRSTCLASS], (Class) match[POSITION_SECONDCLASS]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<CustomizationEndpointTypesMatcher> querySpecification() {
    // The specification comes from CustomizationEndpointTypesQuerySpecification. The cast in on only works if
    // that specification produces an CustomizationEndpointTypesMatcher.
    return CustomizationEndpointTypesQuerySpecification.getInstance();
  }
}
