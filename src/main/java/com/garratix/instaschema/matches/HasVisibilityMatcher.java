package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.HasVisibilityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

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
 * Pattern matcher API of the com.garratix.instaschema.queries.hasVisibility pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link HasVisibilityMatch}.
 * 
 * @see HasVisibilityMatch
 * @see HasVisibilityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class HasVisibilityMatcher extends BaseMatcher<HasVisibilityMatch> {
  /**
   * Index of property in every parameter array and tuple; must agree with
   * HasVisibilityMatch.toArray().
   */
  private final static int POSITION_PROPERTY = 0;
  
  /**
   * Index of visibility; the null-padded arrays in getAllValuesOf* rely on this layout.
   */
  private final static int POSITION_VISIBILITY = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(HasVisibilityMatcher.class);
  
  /**
   * Returns the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static HasVisibilityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    HasVisibilityMatcher matcher = engine.getExistingMatcher(querySpecification());
    // The engine is asked first for a cached matcher, so repeated calls share a single instance
    // per engine.
    if (matcher == null) {
      matcher = engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  public static HasVisibilityMatcher create() {
    // Builds a matcher outside any engine; it is not registered with or shared through an engine.
    return new HasVisibilityMatcher();
  }
  
  private HasVisibilityMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return matches represented as a HasVisibilityMatch object.
   * 
   */
  public Collection<HasVisibilityMatch> getAllMatches(final Property pProperty, final VisibilityKind pVisibility) {
    // A null entry leaves that parameter free, so (null, null) returns every match.
    return rawGetAllMatches(new Object[]{pProperty, pVisibility});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return a match represented as a HasVisibilityMatch object, or null if no match is found.
   * 
   */
  public HasVisibilityMatch getOneArbitraryMatch(final Property pProperty, final VisibilityKind pVisibility) {
    // Returns null when nothing conforms to the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pProperty, pVisibility});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Property pProperty, final VisibilityKind pVisibility) {
    return rawHasMatch(new Object[]{pProperty, pVisibility});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Property pProperty, final VisibilityKind pVisibility) {
    // Counting is done by the base matcher, so no match objects are returned to the caller.
    return rawCountMatches(new Object[]{pProperty, pVisibility});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Property pProperty, final VisibilityKind pVisibility, final IMatchProcessor<? super HasVisibilityMatch> processor) {
    rawForEachMatch(new Object[]{pProperty, pVisibility}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Property pProperty, final VisibilityKind pVisibility, final IMatchProcessor<? super HasVisibilityMatch> processor) {
    // The processor runs at most once; the result is false when it did not run.
    return rawForOneArbitraryMatch(new Object[]{pProperty, pVisibility}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link HasVisibilityMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public HasVisibilityMatch newMatch(final Property pProperty, final VisibilityKind pVisibility) {
    return HasVisibilityMatch.newMatch(pProperty, pVisibility);
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  protected Set<Property> rawAccumulateAllValuesOfproperty(final Object[] parameters) {
    // A HashSet, so a value found in several matches is listed only once.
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
    // An empty array binds no parameter, so values come from all matches.
    return rawAccumulateAllValuesOfproperty(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfproperty(final HasVisibilityMatch partialMatch) {
    // Uses the partial match's bound values as filters; its property slot is included as well.
    return rawAccumulateAllValuesOfproperty(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values.
   * 
   */
  public Set<Property> getAllValuesOfproperty(final VisibilityKind pVisibility) {
    // Slot 0 is left null so property is free while visibility is fixed.
    return rawAccumulateAllValuesOfproperty(new Object[]{
    null, 
    pVisibility
    });
  }
  
  /**
   * Retrieve the set of values that occur in matches for visibility.
   * @return the Set of all values.
   * 
   */
  protected Set<VisibilityKind> rawAccumulateAllValuesOfvisibility(final Object[] parameters) {
    Set<VisibilityKind> results = new HashSet<VisibilityKind>();
    rawAccumulateAllValues(POSITION_VISIBILITY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for visibility.
   * @return the Set of all values.
   * 
   */
  public Set<VisibilityKind> getAllValuesOfvisibility() {
    // With nothing bound, every visibility present in some match is returned.
    return rawAccumulateAllValuesOfvisibility(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for visibility.
   * @return the Set of all values.
   * 
   */
  public Set<VisibilityKind> getAllValuesOfvisibility(final HasVisibilityMatch partialMatch) {
    return rawAccumulateAllValuesOfvisibility(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for visibility.
   * @return the Set of all values.
   * 
   */
  public Set<VisibilityKind> getAllValuesOfvisibility(final Property pProperty) {
    // Slot 1 is left null so visibility is free while property is fixed.
    return rawAccumulateAllValuesOfvisibility(new Object[]{
    pProperty, 
    null
    });
  }
  
  @Override
  protected HasVisibilityMatch tupleToMatch(final Tuple t) {
    try {
    	// Typed casts guard against tuples produced by a different pattern layout.
    	return HasVisibilityMatch.newMatch((Property) t.get(POSITION_PROPERTY), (VisibilityKind) t.get(POSITION_VISIBILITY));
    } catch(ClassCastException e) {
    	// A badly typed tuple is logged and turned into a null match instead of being thrown.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected HasVisibilityMatch arrayToMatch(final Object[] match) {
    try {
    	// Same conversion as tupleToMatch but from a plain array; the result is immutable.
    	return HasVisibilityMatch.newMatch((Property) match[POSITION_PROPERTY], (VisibilityKind) match[POSITION_VISIBILITY]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected HasVisibilityMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Like arrayToMatch, but the match can be changed afterwards.
    	return HasVisibilityMatch.newMutableMatch((Property) match[POSITION_PROPERTY], (VisibilityKind) match[POSITION_VISIBILITY]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static IQuerySpecification<HasVisibilityMatcher> querySpecification() {
    // Both on(engine) and the constructor depend on this single specification instance.
    return HasVisibilityQuerySpecification.instance();
  }
}
