package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ClassifierQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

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
 * Pattern matcher API providing pattern-specific query methods.
 *
 * <p>Matches of the pattern will be represented as {@link ClassifierMatch}.
 * 
 * @see ClassifierMatch
 *
 */
@SuppressWarnings("all")
public class ClassifierMatcher extends BaseMatcher<ClassifierMatch> {
  /**
   * Index of the classifier in tuples and parameter arrays, which has to follow the pattern's
   * parameter order.
   */
  private static final int POSITION_CLASSIFIER = 0;
  
  /**
   * A single logger shared by every matcher instance, used when a tuple or array element has the
   * wrong type.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ClassifierMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, the existing one is returned.
   * @param engine the existing VIATRA Query engine which this matcher will be associated to.
   */
  public static ClassifierMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    ClassifierMatcher matcher = (ClassifierMatcher)engine.getExistingMatcher(querySpecification());
    // Reuse the matcher the engine already holds for this query, so one engine never builds two
    // matchers for the same specification.
    if (matcher == null) {
        // The engine builds the matcher here, so the cast holds only while the specification
        // produces ClassifierMatcher instances.
        matcher = (ClassifierMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return a new matcher instance
   */
  public static ClassifierMatcher create() {
    return new ClassifierMatcher();
  }
  
  /**
   * Private, so callers go through on(engine) or create() and not through the constructor.
   */
  private ClassifierMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern found in the model.
   * Matches are returned as rich objects of type {@link ClassifierMatch}.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return matches represented as a ClassifierMatch object.
   * 
   */
  public Collection<ClassifierMatch> getAllMatches(final Classifier pClassifier) {
    // A null argument leaves the classifier unbound, so every match in the model is returned.
    return rawGetAllMatches(new Object[]{pClassifier});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern available in the model.
   * Neither determinism nor randomness of selection is guaranteed.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return a match of the pattern represented as a ClassifierMatch object.
   * 
   */
  public ClassifierMatch getOneArbitraryMatch(final Classifier pClassifier) {
    // The cast assumes the base matcher builds results through this class's match converters.
    return (ClassifierMatch) rawGetOneArbitraryMatch(new Object[]{pClassifier});
  }
  
  /**
   * Indicates whether the given object(s) constitute a valid match for the pattern.
   * Returns true if the input is a valid (partial) match of the pattern.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Classifier pClassifier) {
    return rawHasMatch(new Object[]{pClassifier});
  }
  
  /**
   * Returns the number of all matches of the pattern found in the model.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return the number of pattern matches found in the model.
   * 
   */
  public int countMatches(final Classifier pClassifier) {
    return rawCountMatches(new Object[]{pClassifier});
  }
  
  /**
   * Executes the given processor on each match of the pattern in the model.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param processor the action that will process each match of the pattern.
   * 
   */
  public void forEachMatch(final Classifier pClassifier, final IMatchProcessor<? super ClassifierMatch> processor) {
    rawForEachMatch(new Object[]{pClassifier}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern in the model.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return the result reported by the underlying matcher.
   * 
   */
  public boolean forOneArbitraryMatch(final Classifier pClassifier, final IMatchProcessor<? super ClassifierMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pClassifier}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ClassifierMatch newMatch(final Classifier pClassifier) {
    // Builds an immutable match, so it can be used as a filter but its fields cannot be changed
    // later.
    return ClassifierMatch.newMatch(pClassifier);
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfclassifier(final Object[] parameters) {
    // A set, so a classifier that occurs in several matches is listed once.
    Set<Classifier> results = new HashSet<Classifier>();
    rawAccumulateAllValues(POSITION_CLASSIFIER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclassifier() {
    // An empty array binds no parameter, so values come from all matches.
    return rawAccumulateAllValuesOfclassifier(emptyArray());
  }
  
  /**
   * Converts an engine result tuple into a match. On a type mismatch it logs and returns null, so
   * callers may receive null.
   */
  @Override
  protected ClassifierMatch tupleToMatch(final Tuple t) {
    try {
    	// The engine's results are wrapped as immutable matches.
    	return ClassifierMatch.newMatch((Classifier) t.get(POSITION_CLASSIFIER));
    } catch(ClassCastException e)  {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * Same conversion from a plain array, still immutable, with the same null result on a wrong
   * element type.
   */
  @Override
  protected ClassifierMatch arrayToMatch(final Object[] match) {
    try {
    	return ClassifierMatch.newMatch((Classifier) match[POSITION_CLASSIFIER]);
    } catch(ClassCastException e)  {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * Returns a mutable match so callers can change fields before using it as a filter.
   */
  @Override
  protected ClassifierMatch arrayToMatchMutable(final Object[] match) {
    try {
    	return ClassifierMatch.newMutableMatch((Classifier) match[POSITION_CLASSIFIER]);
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
    return ClassifierQuerySpecification.getInstance();
  }
}
