package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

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

import com.garratix.instaschema.matchers.TaggedValueQuerySpecification;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.getTaggedValueForStereotypeProp pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link TaggedValueMatch}.
 * 
 * @see TaggedValueMatch
 * 
 */
@SuppressWarnings("all")
public class TaggedValueMatcher extends BaseMatcher<TaggedValueMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static TaggedValueMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    TaggedValueMatcher matcher = (TaggedValueMatcher) engine.getExistingMatcher(querySpecification());
    // getMatcher is only reached when the engine has no existing matcher for this specification,
    // so each engine keeps one shared instance.
    if (matcher == null) {
    	matcher = (TaggedValueMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   */
  public static TaggedValueMatcher create() {
    // This matcher is not registered with any engine.
    return new TaggedValueMatcher();
  }
  
  /**
   * These indices must match the order of TaggedValueMatch.toArray and the parameterNames list.
   */
  private static final int POSITION_DOMAINSTEREOTYPEINSTANCE = 0;
  
  private static final int POSITION_PROP = 1;
  
  private static final int POSITION_VALUE = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(TaggedValueMatcher.class);
  
  private TaggedValueMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return matches represented as a TaggedValueMatch object.
   * 
   */
  public Collection<TaggedValueMatch> getAllMatches(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    // A null entry in the array leaves that parameter unbound, so passing all nulls returns every
    // match.
    return rawGetAllMatches(new Object[]{pStereotypeInstance, pProperty, pValue});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return a match represented as a TaggedValueMatch object, or null if no match is found.
   * 
   */
  public TaggedValueMatch getOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    // Returns null when no match satisfies the bound parameters.
    return (TaggedValueMatch) rawGetOneArbitraryMatch(new Object[]{pStereotypeInstance, pProperty, pValue});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    return rawHasMatch(new Object[]{pStereotypeInstance, pProperty, pValue});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    return rawCountMatches(new Object[]{pStereotypeInstance, pProperty, pValue});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue, final IMatchProcessor<? super TaggedValueMatch> processor) {
    rawForEachMatch(new Object[]{pStereotypeInstance, pProperty, pValue}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue, final IMatchProcessor<? super TaggedValueMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pStereotypeInstance, pProperty, pValue}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public TaggedValueMatch newMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    return TaggedValueMatch.newImmutableMatch(pStereotypeInstance, pProperty, pValue);
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfdomainStereotypeInstance(final Object[] parameters) {
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // The results go into a HashSet, so repeated values across matches collapse to one entry.
    rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance() {
    // emptyArray binds no parameter, so this collects the value from every match.
    return rawAccumulateAllValuesOfdomainStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final TaggedValueMatch partialMatch) {
    // Parameters bound in the partial match, including the one being collected, restrict the
    // result.
    return rawAccumulateAllValuesOfdomainStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final Property pProperty, final ValueSpecification pValue) {
    // The collected position is passed as null so it stays free, while the other two filter the
    // matches.
    return rawAccumulateAllValuesOfdomainStereotypeInstance(new Object[]{null, pProperty, pValue});
  }
  
  /**
   * Retrieve the set of values that occur in matches for prop.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfprop(final Object[] parameters) {
    Set<Property> results = new HashSet<Property>();
    rawAccumulateAllValues(POSITION_PROP, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for prop.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfprop() {
    return rawAccumulateAllValuesOfprop(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for prop.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfprop(final TaggedValueMatch partialMatch) {
    return rawAccumulateAllValuesOfprop(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for prop.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Property> getAllValuesOfprop(final InstanceSpecification pStereotypeInstance, final ValueSpecification pValue) {
    // Prop is left unbound at position 1 so that all its values can be collected.
    return rawAccumulateAllValuesOfprop(new Object[]{pStereotypeInstance, null, pValue});
  }
  
  /**
   * Retrieve the set of values that occur in matches for value.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<ValueSpecification> rawAccumulateAllValuesOfvalue(final Object[] parameters) {
    Set<ValueSpecification> results = new HashSet<ValueSpecification>();
    rawAccumulateAllValues(POSITION_VALUE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for value.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<ValueSpecification> getAllValuesOfvalue() {
    return rawAccumulateAllValuesOfvalue(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for value.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<ValueSpecification> getAllValuesOfvalue(final TaggedValueMatch partialMatch) {
    return rawAccumulateAllValuesOfvalue(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for value.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<ValueSpecification> getAllValuesOfvalue(final InstanceSpecification pStereotypeInstance, final Property pProperty) {
    // Value is left unbound at position 2.
    return rawAccumulateAllValuesOfvalue(new Object[]{pStereotypeInstance, pProperty, null});
  }
  
  @Override
  protected TaggedValueMatch tupleToMatch(final Tuple t) {
    try {
    	// A tuple whose elements have the wrong types is logged and turned into null instead of
    	// propagating the exception.
    	return TaggedValueMatch.newImmutableMatch((InstanceSpecification) t.get(POSITION_DOMAINSTEREOTYPEINSTANCE), (Property) t.get(POSITION_PROP), (ValueSpecification) t.get(POSITION_VALUE));
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected TaggedValueMatch arrayToMatch(final Object[] match) {
    try {
    	// The array must have at least three entries, or an ArrayIndexOutOfBoundsException
    	// escapes, since only ClassCastException is caught.
    	return TaggedValueMatch.newImmutableMatch((InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Property) match[POSITION_PROP], (ValueSpecification) match[POSITION_VALUE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected TaggedValueMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same casts as arrayToMatch, but the result is mutable and can be used as editable input.
    	return TaggedValueMatch.newMutableMatch((InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Property) match[POSITION_PROP], (ValueSpecification) match[POSITION_VALUE]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return TaggedValueQuerySpecification.getInstance();
  }
}
