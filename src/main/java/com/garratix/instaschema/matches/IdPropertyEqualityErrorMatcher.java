package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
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
 * Pattern matcher API of the com.garratix.instaschema.queries.IDPropertyEqualityError pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link IdPropertyEqualityErrorMatch}.
 * 
 * @see IdPropertyEqualityErrorMatch
 * @see IdPropertyEqualityErrorQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class IdPropertyEqualityErrorMatcher extends BaseMatcher<IdPropertyEqualityErrorMatch> {
  /**
   * Index of elem in arrays and tuples; must agree with IdPropertyEqualityErrorMatch.toArray().
   */
  private final static int POSITION_ELEMENT = 0;
  
  /**
   * Index of property; the null slots in the getAllValuesOf* overloads rely on it.
   */
  private final static int POSITION_PROPERTY = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IdPropertyEqualityErrorMatcher.class);
  
  /**
   * Returns the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static IdPropertyEqualityErrorMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    IdPropertyEqualityErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
    // A matcher the engine already holds is reused instead of being built again.
    if (matcher == null) {
      matcher = engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  public static IdPropertyEqualityErrorMatcher create() {
    // Not attached to any engine's cache of matchers.
    return new IdPropertyEqualityErrorMatcher();
  }
  
  private IdPropertyEqualityErrorMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return matches represented as a IdPropertyEqualityErrorMatch object.
   * 
   */
  public Collection<IdPropertyEqualityErrorMatch> getAllMatches(final NamedElement pElement, final Property pProperty) {
    // Null arguments are left free, so (null, null) returns all matches.
    return rawGetAllMatches(new Object[]{pElement, pProperty});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return a match represented as a IdPropertyEqualityErrorMatch object, or null if no match is found.
   * 
   */
  public IdPropertyEqualityErrorMatch getOneArbitraryMatch(final NamedElement pElement, final Property pProperty) {
    // Null when no match conforms.
    return rawGetOneArbitraryMatch(new Object[]{pElement, pProperty});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final NamedElement pElement, final Property pProperty) {
    return rawHasMatch(new Object[]{pElement, pProperty});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final NamedElement pElement, final Property pProperty) {
    // Counts the conforming matches without returning them.
    return rawCountMatches(new Object[]{pElement, pProperty});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final NamedElement pElement, final Property pProperty, final IMatchProcessor<? super IdPropertyEqualityErrorMatch> processor) {
    rawForEachMatch(new Object[]{pElement, pProperty}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final NamedElement pElement, final Property pProperty, final IMatchProcessor<? super IdPropertyEqualityErrorMatch> processor) {
    // False means the processor was never called.
    return rawForOneArbitraryMatch(new Object[]{pElement, pProperty}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link IdPropertyEqualityErrorMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public IdPropertyEqualityErrorMatch newMatch(final NamedElement pElement, final Property pProperty) {
    return IdPropertyEqualityErrorMatch.newMatch(pElement, pProperty);
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  protected Set<NamedElement> rawAccumulateAllValuesOfelement(final Object[] parameters) {
    Set<NamedElement> results = new HashSet<NamedElement>();
    // A value that shows up in several matches is kept once, since the results go into a set.
    rawAccumulateAllValues(POSITION_ELEMENT, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<NamedElement> getAllValuesOfelement() {
    // No bindings, so values from every match are collected.
    return rawAccumulateAllValuesOfelement(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<NamedElement> getAllValuesOfelement(final IdPropertyEqualityErrorMatch partialMatch) {
    // The match's own elem slot is sent too, acting as a filter.
    return rawAccumulateAllValuesOfelement(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for elem.
   * @return the Set of all values.
   * 
   */
  public Set<NamedElement> getAllValuesOfelement(final Property pProperty) {
    // elem slot null so it stays free; property is fixed.
    return rawAccumulateAllValuesOfelement(new Object[]{
    null, 
    pProperty
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfproperty(final Object[] parameters) {
    Set<Property> results = new HashSet<Property>();
    rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfproperty() {
    // Collects every property that occurs in any match.
    return rawAccumulateAllValuesOfproperty(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfproperty(final IdPropertyEqualityErrorMatch partialMatch) {
    return rawAccumulateAllValuesOfproperty(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfproperty(final NamedElement pElement) {
    // property slot null so it stays free; elem is fixed.
    return rawAccumulateAllValuesOfproperty(new Object[]{
    pElement, 
    null
    });
  }
  
  @Override
  protected IdPropertyEqualityErrorMatch tupleToMatch(final Tuple t) {
    try {
    	// A wrongly typed element is caught below rather than thrown to the caller.
    	return IdPropertyEqualityErrorMatch.newMatch((NamedElement) t.get(POSITION_ELEMENT), (Property) t.get(POSITION_PROPERTY));
    } catch(ClassCastException e) {
    	// Logs the cast failure and returns null instead of a match.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected IdPropertyEqualityErrorMatch arrayToMatch(final Object[] match) {
    try {
    	// Returns an immutable match; cast failures give null.
    	return IdPropertyEqualityErrorMatch.newMatch((NamedElement) match[POSITION_ELEMENT], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected IdPropertyEqualityErrorMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Returns a mutable match; cast failures give null.
    	return IdPropertyEqualityErrorMatch.newMutableMatch((NamedElement) match[POSITION_ELEMENT], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<IdPropertyEqualityErrorMatcher> querySpecification() {
    // The single specification instance that both on(engine) and the constructor use.
    return IdPropertyEqualityErrorQuerySpecification.instance();
  }
}
