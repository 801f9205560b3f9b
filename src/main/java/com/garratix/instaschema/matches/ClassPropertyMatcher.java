package com.garratix.instaschema.matches;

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

import com.garratix.instaschema.matchers.AttributesOfClassQuerySpecification;

/**
 * Pattern matcher of the pattern that pairs a UML class with a property,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link ClassPropertyMatch}.
 * 
 * @see ClassPropertyMatch
 * @see AttributesOfClassQuerySpecification
 * 
 */
public class ClassPropertyMatcher extends BaseMatcher<ClassPropertyMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, that one is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static ClassPropertyMatcher getInstance(final ViatraQueryEngine engine) {
    
    // check if matcher already exists
    ClassPropertyMatcher matcher = (ClassPropertyMatcher) engine.getExistingMatcher(querySpecification());
    // Reuses the matcher the engine already holds for this specification, so repeated calls share
    // one indexed matcher instead of building another.
    if (matcher == null) {
    	// Only reached on a cache miss; the cast relies on the engine building matchers of this
    	// class for this specification.
    	matcher = (ClassPropertyMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification querySpecification()  {
    // Every matcher and match of this pattern must share this one specification instance, because
    // equality checks compare specifications.
    return AttributesOfClassQuerySpecification.getInstance();
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static ClassPropertyMatcher create() {
    // Builds a matcher not attached to any engine; getInstance is the path that binds one to a
    // model.
    return new ClassPropertyMatcher();
  }
  
  
  /**
   * Private so instances come only through create or the engine, both tied to the same
   * specification.
   */
  private ClassPropertyMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return matches represented as a ClassPropertyMatch object.
   * 
   */
  public Collection<ClassPropertyMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty) {
    // Array order must follow POSITION_UMLCLASS then POSITION_PROPERTY; a null entry leaves that
    // parameter unbound, so two nulls return every match.
    return rawGetAllMatches(new Object[]{pUmlClass, pProperty});
  }
  
  /**
   * Returns an arbitrary match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return a match represented as a ClassPropertyMatch object, or null if no match is found.
   * 
   */
  public ClassPropertyMatch getOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty) {
    // Returns null when nothing conforms, so callers must check before use.
    return (ClassPropertyMatch) rawGetOneArbitraryMatch(new Object[]{pUmlClass, pProperty});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty) {
    // With both arguments null this is true as soon as the pattern has any match at all.
    return rawHasMatch(new Object[]{pUmlClass, pProperty});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty) {
    // Counts distinct matches; a class with three properties gives 3 when only the class is bound.
    return rawCountMatches(new Object[]{pUmlClass, pProperty});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty, final IMatchProcessor<? super ClassPropertyMatch> processor) {
    // The processor sees each conforming match once.
    rawForEachMatch(new Object[]{pUmlClass, pProperty}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty, final IMatchProcessor<? super ClassPropertyMatch> processor) {
    // Returns false, without calling the processor, when no match conforms.
    return rawForOneArbitraryMatch(new Object[]{pUmlClass, pProperty}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pUmlClass the fixed value of pattern parameter umlClass, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ClassPropertyMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass, final Property pProperty) {
    // Builds a match object only; no query is run and the values are not checked against the
    // model.
    return ClassPropertyMatch.newImmutableMatch(pUmlClass, pProperty);
  }
  
  /**
   * Index of umlClass in every parameter array and tuple; must agree with the specification's
   * parameter order.
   */
  private static final int POSITION_UMLCLASS = 0;
  
  /**
   * Index of property; swapping the two constants would make every cast in the converters throw.
   */
  private static final int POSITION_PROPERTY = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ClassPropertyMatcher.class);
  
  /**
   * Collects the umlClass values of the matches that conform to the given parameters.
   * 
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> accumulateClasses(final Object[] parameters) {
    // A set, so a class that pairs with several properties appears once.
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    rawAccumulateAllValues(POSITION_UMLCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for umlClass.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClasses() {
    // All-unbound parameters, so every umlClass that appears in any match is collected.
    Object[] parameters = emptyArray();
    return accumulateClasses(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for umlClass.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final ClassPropertyMatch partialMatch) {
    // Null fields of the partial match stay unbound; bound ones filter the result.
    Object[] parameters = partialMatch.toArray();
    return accumulateClasses(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for umlClass.
   * 
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesOfProperty(final Property pProperty) {
    // Length 2 with only the property slot filled; the class slot stays null, meaning unbound.
    Object[] parameters = new Object[2];
    parameters[POSITION_PROPERTY] = pProperty;
    return accumulateClasses(parameters);
  }
  
  /**
   * Collects the property values of the matches that conform to the given parameters.
   * 
   */
  protected Set<Property> accumulateProperties(final Object[] parameters) {
    // A set, so a property matched by several classes is listed once.
    Set<Property> results = new HashSet<Property>();
    rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * 
   */
  public Set<Property> getAllProperties() {
    Object[] parameters = emptyArray();
    return accumulateProperties(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * 
   */
  public Set<Property> getProperties(final ClassPropertyMatch partialMatch) {
    Object[] parameters = partialMatch.toArray();
    return accumulateProperties(parameters);
  }
  
  /**
   * Retrieve the set of values that occur in matches for property.
   * 
   */
  public Set<Property> getPropertiesOfClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pUmlClass) {
    // Only the class slot is set, so the result is the properties paired with that class.
    Object[] parameters = new Object[2];
    parameters[POSITION_UMLCLASS] = pUmlClass;
    return accumulateProperties(parameters);
  }
  
  /**
   * Converts an engine tuple into an immutable match using the fixed positions.
   */
  protected ClassPropertyMatch tupleToMatch(final Tuple t) {
    try {
      return ClassPropertyMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_UMLCLASS), (Property) t.get(POSITION_PROPERTY));
    } catch(ClassCastException e)  {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  protected ClassPropertyMatch arrayToMatch(final Object[] match) {
    try {
      return ClassPropertyMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_UMLCLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * Same conversion as arrayToMatch but gives a match whose fields can still be set.
   */
  protected ClassPropertyMatch arrayToMatchMutable(final Object[] match) {
    try {
      return ClassPropertyMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_UMLCLASS], (Property) match[POSITION_PROPERTY]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
}
