package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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

import com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification;

/**
 * Pattern matcher API providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #findOne(Class,Property) findOne}, 
 * if you need any match (representing an arbitrary mapping of pattern parameters), 
 * or {@link #findAll(Class,Property) findAll} to obtain all matches. 
 * 
 * <p> Matches are immutable of type {@link MissingAttributeTagValueMatch}.
 * <p>Matches of mutable type {@link MutablePropertyMatch} can be modified.
 * 
 *  
 * @see MissingAttributeTagValueMatch
 * 
 */
public class MissingAttributeTagValueMatcher extends BaseMatcher<MissingAttributeTagValueMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static MissingAttributeTagValueMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    MissingAttributeTagValueMatcher matcher = (MissingAttributeTagValueMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses a matcher the engine already holds and asks the engine to build one only when none
    // exists, so repeated calls share one instance per engine.
    if (matcher == null) {
      matcher = (MissingAttributeTagValueMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher that is not attached to an engine.
   * 
   */
   public static MissingAttributeTagValueMatcher create() {
    // The private constructor is used directly, so the result is not registered with any engine.
    return new MissingAttributeTagValueMatcher();
    
  }
  
  /**
   * Positions must follow the parameter order of the query specification: pClass first, then
   * pProperty.
   */
  private static final int POSITION_CLASS = 0;
  
  private static final int POSITION_PROPERTY = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MissingAttributeTagValueMatcher.class);
  
  private MissingAttributeTagValueMatcher() {
    // Binds this matcher to the singleton specification that querySpecification returns.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * 
   * <p>Returns an empty result if there are no matches.
   * 
   * @return matches represented as a MissingAttributeTagValueMatch object.
   * 
   */
  public Collection<MissingAttributeTagValueMatch> findAll(final Class pClass, final Property pProperty) {
    // A null entry leaves that parameter unbound, so passing both as null returns every match.
    Object[] parameters = { pClass, pProperty };
    return rawGetAllMatches(parameters);
    
  }
  
  /**
   * Returns one arbitrary match of the pattern.
   * 
   * <p>Neither determinism nor randomness of selection is guaranteed.
   * @return a match represented as a MissingAttributeTagValueMatch object, or null if no match is found.
   * 
   */
  public MissingAttributeTagValueMatch findOne(final Class pClass, final Property pProperty) {
    // Either argument may be null. A null argument leaves that parameter free, as in findAll.
    Object[] parameters = { pClass, pProperty };
    // The cast is needed because the raw call is untyped; it yields null when no match exists.
    return (MissingAttributeTagValueMatch) rawGetOneArbitraryMatch(parameters);
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Class pClass, final Property pProperty) {
    Object[] parameters = { pClass, pProperty };
    // With both arguments bound, this checks that exact pair. With either one null, it is true if
    // some value for the free parameter completes a match.
    return rawHasMatch(parameters);
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Class pClass, final Property pProperty) {
    Object[] parameters = { pClass, pProperty };
    // Counts only the matches that agree with the non-null arguments.
    return rawCountMatches(parameters);
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Class pClass, final Property pProperty, final IMatchProcessor<? super MissingAttributeTagValueMatch> processor) {
    Object[] parameters = { pClass, pProperty };
    // The processor is called once for each match that agrees with the non-null arguments. When no
    // such match exists it is never called.
    rawForEachMatch(parameters, processor);
  }
  
  /**
   * Executes the given processor on a match of the pattern, if any.
   * Neither determinism nor randomness of selection is guaranteed.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Class pClass, final Property pProperty, final IMatchProcessor<? super MissingAttributeTagValueMatch> processor) {
    Object[] parameters = { pClass, pProperty };
    // When no match agrees, this returns false without calling the processor; otherwise the
    // processor runs on exactly one match.
    return rawForOneArbitraryMatch(parameters, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pClass the fixed value of pattern parameter pClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter pProperty, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public MissingAttributeTagValueMatch newMatch(final Class pClass, final Property pProperty) {
    // No lookup happens here; the object is only a parameter holder, and null fields stay unbound.
    return MissingAttributeTagValueMatch.newImmutableMatch(pClass, pProperty);
  }
  
  /**
   * Retrieve the set of values that occur in matches for pClass.
   * @return the Set of all values, empty set for no values.
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfpClass(final Object[] parameters) {
    // A new set is built on every call. When nothing matches it is returned empty, never null.
    Set<Class> results = new HashSet<Class>();
    // Duplicates collapse because the values are collected into a HashSet.
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for pClass.
   * @return the Set of all values, empty set for no values.
   * 
   */
  public Set<Class> getAllValuesOfpClass() {
    // With an empty array no parameter is bound, so every value of pClass found in any match is
    // returned.
    return rawAccumulateAllValuesOfpClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for pClass.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Class> getAllValuesOfpClass(final MissingAttributeTagValueMatch partialMatch) {
    // The partial match's values are bound in its toArray order, which must match the position
    // constants.
    return rawAccumulateAllValuesOfpClass(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for pClass.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Class> getAllValuesOfpClass(final Property pProperty) {
    // The pClass slot stays null so that it remains free while pProperty filters the results.
    return rawAccumulateAllValuesOfpClass(new Object[]{
    null, 
    pProperty
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for pProperty.
   * @return the Set of all values, empty set for no values.
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfpProperty(final Object[] parameters) {
    Set<Property> results = new HashSet<Property>();
    // POSITION_PROPERTY selects the second slot. Filling a Property-typed set from it relies on
    // the specification listing pProperty second.
    rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for pProperty.
   * @return the Set of all values, empty set for no values.
   * 
   */
  public Set<Property> getAllValuesOfpProperty() {
    // emptyArray binds no parameter, so every pProperty value found in any match is returned.
    return rawAccumulateAllValuesOfpProperty(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for pProperty.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Property> getAllValuesOfpProperty(final MissingAttributeTagValueMatch partialMatch) {
    // A null partialMatch throws NullPointerException here. Its null fields stay free, and its
    // toArray order must be pClass first, then pProperty.
    return rawAccumulateAllValuesOfpProperty(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for pProperty.
   * @return the Set of all values, empty set for no values.
   * 
   */
   public Set<Property> getAllValuesOfpProperty(final Class pClass) {
    // The pProperty slot stays null so that it remains free while pClass filters the results.
    return rawAccumulateAllValuesOfpProperty(new Object[]{
    pClass, 
    null
    });
  }
  
  /**
   * The tuple holds values in the specification's parameter order, so the position constants pick
   * pClass and pProperty out of it.
   */
  @Override
  protected MissingAttributeTagValueMatch tupleToMatch(final Tuple t) {
    // A ClassCastException is logged and turned into a null result instead of being thrown, so
    // callers must expect null.
    try {
    	// The Class type is fully qualified here because the simple name Class could be confused
    	// with java.lang.Class.
    	return MissingAttributeTagValueMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_CLASS), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) t.get(POSITION_PROPERTY));
    } catch(ClassCastException e) {
      // The error is logged and null is returned, so code that converts tuples must handle null
      // results.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected MissingAttributeTagValueMatch arrayToMatch(final Object[] match) {
    try {
    	// The simple name Class here means the imported model class, because a single-type import
    	// shadows java.lang.Class. An array with fewer than two elements throws
    	// ArrayIndexOutOfBoundsException, which is not caught.
    	return MissingAttributeTagValueMatch.newImmutableMatch((Class) match[POSITION_CLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected MissingAttributeTagValueMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// This is the only converter that builds a mutable match; the other two always produce
    	// immutable ones.
    	return MissingAttributeTagValueMatch.newMatch((Class) match[POSITION_CLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification<MissingAttributeTagValueMatcher> querySpecification() {
    // on() uses this value as the engine lookup key and the constructor passes it to the base
    // class, so both must get the same specification for the lookup to find matchers built here.
    return MissingAttributeTagValueSpecification.getInstance();
  }
}
