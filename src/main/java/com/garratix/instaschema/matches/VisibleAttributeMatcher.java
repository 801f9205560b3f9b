package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.VisibleAttributesOfClassQuerySpecification;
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

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.visibleAttributesOfClass pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link VisibleAttributeMatch}.
 * 
 * <p>A match is a tuple of parameter values, one for each parameter of the pattern.
 * The pattern has the following parameters: 
 *          class: Class
 *          property: Property
 * 
 * @see VisibleAttributeMatch
 * @see VisibleAttributesOfClassQuerySpecification
 * 
 */
public class VisibleAttributeMatcher extends BaseMatcher<VisibleAttributeMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, the existing one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static VisibleAttributeMatcher obtain(final ViatraQueryEngine engine) {
    // An engine keeps at most one matcher per specification, so an existing matcher is reused
    // before a new one is requested.
    Object cached = engine.getExistingMatcher(querySpecification());
    VisibleAttributeMatcher ret;
    if (cached == null) {
    	// The cast assumes the engine created this specification's matcher as a
    	// VisibleAttributeMatcher.
    	ret = (VisibleAttributeMatcher)engine.getMatcher(querySpecification());
    } else {
    	ret = (VisibleAttributeMatcher) cached;
    }
    return ret;
  }
  
  /**
   * Creates a new matcher instance for this pattern.
   * 
   */
  public static VisibleAttributeMatcher create() {
    return new VisibleAttributeMatcher();
  }
  
  /**
   * The positions must agree with PARAMETER_NAMES and with the order of the arrays built in this
   * class.
   */
  private static final int POSITION_CLASS = 0;
  
  private static final int POSITION_PROPERTY = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(VisibleAttributeMatcher.class);
  
  private VisibleAttributeMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return matches represented as a VisibleAttributeMatch object.
   * 
   */
  public Collection<VisibleAttributeMatch> getAllMatches(final Class pOwningClass, final Property pProperty) {
    // A null argument leaves that parameter unbound, so getAllMatches(null, null) returns every
    // match.
    return rawGetAllMatches(new Object[]{pOwningClass, pProperty});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return a match represented as a VisibleAttributeMatch object.
   * 
   */
  public VisibleAttributeMatch getOneArbitraryMatch(final Class pOwningClass, final Property pProperty) {
    return rawGetOneArbitraryMatch(new Object[]{pOwningClass, pProperty});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Class pOwningClass, final Property pProperty) {
    return rawHasMatch(new Object[]{pOwningClass, pProperty});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Class pOwningClass, final Property pProperty) {
    // The count reflects the bound arguments; for example, binding only a class counts that
    // class's properties.
    return rawCountMatches(new Object[]{pOwningClass, pProperty});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Class pOwningClass, final Property pProperty, final IMatchProcessor<? super VisibleAttributeMatch> processor) {
    rawForEachMatch(new Object[]{pOwningClass, pProperty}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Class pOwningClass, final Property pProperty, final IMatchProcessor<? super VisibleAttributeMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pOwningClass, pProperty}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link VisibleAttributeMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public VisibleAttributeMatch newMatch(final Class pOwningClass, final Property pProperty) {
    // Returns an immutable match, so its setters throw UnsupportedOperationException.
    return VisibleAttributeMatch.newImmutable(pOwningClass, pProperty);
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values
   * 
   */
  protected Set<Class> collectAllValues(final Object[] parameters) {
    // A HashSet removes duplicates, so a class matched with several properties appears only once.
    Set<Class> results = new HashSet<Class>();
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values
   * 
   */
  public Set<Class> getAllValues$Class() {
    // With an empty parameter array nothing is bound, so every class found in any match is
    // collected.
    return collectAllValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values
   * 
   */
  public Set<Class> getValuesOf(final VisibleAttributeMatch match) {
    // Bound values in the match restrict the search, while null fields act as wildcards.
    return collectAllValues(match.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for class.
   * @return the Set of all values
   * 
   */
  public Set<Class> getClassesOfProperty(final Property pProperty) {
    // Only the property is bound, which gives every class that matches with that property.
    return collectAllValues(new Object[]{null, pProperty});
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values
   * 
   */
  protected Set<Property> collectProperties(final Object[] parameters) {
    Set<Property> results = new HashSet<Property>();
    rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values
   * 
   */
  public Set<Property> getAllProperties() {
    return collectProperties(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values
   * 
   */
  public Set<Property> getPropertiesOf(final VisibleAttributeMatch match) {
    return collectProperties(match.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * @return the Set of all values
   * 
   */
  public Set<Property> getPropertiesOfClass(final Class pOwningClass) {
    // Only the class is bound, which gives the properties matched for that class.
    return collectProperties(new Object[]{pOwningClass, null});
  }
  
  @Override
  protected VisibleAttributeMatch tupleToMatch(final Tuple t) {
    try {
    	// The tuple positions follow the pattern's parameter order, class first and property
    	// second.
    	return VisibleAttributeMatch.newImmutable((Class) t.get(POSITION_CLASS), (Property) t.get(POSITION_PROPERTY));
    } catch(ClassCastException e) {
      // A mistyped element is logged and produces null instead of an exception, so callers may
      // receive null.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected VisibleAttributeMatch arrayToMatch(final Object[] match) {
    try {
    	return VisibleAttributeMatch.newImmutable((Class) match[POSITION_CLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected VisibleAttributeMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Unlike arrayToMatch, this builds a match whose fields can still be changed.
    	return VisibleAttributeMatch.newMutable((Class) match[POSITION_CLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification<VisibleAttributeMatcher> querySpecification() {
    // The matcher uses VisibleAttributesOfClassQuerySpecification, the same specification that
    // VisibleAttributeMatch reports.
    return VisibleAttributesOfClassQuerySpecification.getInstance();
  }
}
