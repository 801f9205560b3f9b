package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TransitiveSuperClassQuerySpecification;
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
 * Generated pattern matcher API of the com.garratix.instaschema.queries.superClass pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
 * 
 * <p>Matches of the pattern will be represented as {@link SuperClassMatch}.
 * 
 * @see SuperClassMatch
 * @see TransitiveSuperClassQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class SuperClassMatcher extends BaseMatcher<SuperClassMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  public static SuperClassMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    SuperClassMatcher matcher = engine.getExistingMatcher(querySpecification());
    if (matcher == null) {
        matcher = (SuperClassMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
   * 
   */
  public static SuperClassMatcher create() {
    return new SuperClassMatcher();
  }
  
  private final static int POSITION_CLASSIFIER = 0;
  
  private final static int POSITION_SUPERCLASS = 1;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SuperClassMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  private SuperClassMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return matches represented as a SuperClassMatch object.
   * 
   */
  public Collection<SuperClassMatch> getAllMatches(final Classifier pClassifier, final Classifier pSuperClass) {
    return rawGetAllMatches(new Object[]{pClassifier, pSuperClass});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return a match represented as a SuperClassMatch object, or null if no match is found.
   * 
   */
  public SuperClassMatch getOneArbitraryMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    return (SuperClassMatch) rawGetOneArbitraryMatch(new Object[]{pClassifier, pSuperClass});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    return rawHasMatch(new Object[]{pClassifier, pSuperClass});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Classifier pClassifier, final Classifier pSuperClass) {
    return rawCountMatches(new Object[]{pClassifier, pSuperClass});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Classifier pClassifier, final Classifier pSuperClass, final IMatchProcessor<? super SuperClassMatch> processor) {
    rawForEachMatch(new Object[]{pClassifier, pSuperClass}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Classifier pClassifier, final Classifier pSuperClass, final IMatchProcessor<? super SuperClassMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pClassifier, pSuperClass}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public SuperClassMatch newMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    return SuperClassMatch.newMatch(pClassifier, pSuperClass);
  }

  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfclassifier(final Object[] parameters) {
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
    return rawAccumulateAllValuesOfclassifier(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclassifier(final SuperClassMatch partialMatch) {
    return rawAccumulateAllValuesOfclassifier(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classifier.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfclassifier(final Classifier pSuperClass) {
    return rawAccumulateAllValuesOfclassifier(new Object[]{null, pSuperClass});
  }

  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Classifier> rawAccumulateAllValuesOfsuperClass(final Object[] parameters) {
    Set<Classifier> results = new HashSet<Classifier>();
    rawAccumulateAllValues(POSITION_SUPERCLASS, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass() {
    return rawAccumulateAllValuesOfsuperClass(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass(final SuperClassMatch partialMatch) {
    return rawAccumulateAllValuesOfsuperClass(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for superClass.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Classifier> getAllValuesOfsuperClass(final Classifier pClassifier) {
    return rawAccumulateAllValuesOfsuperClass(new Object[]{pClassifier, null});
  }
  
  @Override
  protected SuperClassMatch tupleToMatch(final Tuple t) {
    try {
        return SuperClassMatch.newMatch((Classifier) t.get(POSITION_CLASSIFIER), (Classifier) t.get(POSITION_SUPERCLASS));
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in tuple not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected SuperClassMatch arrayToMatch(final Object[] match) {
    try {
        return SuperClassMatch.newMatch((Classifier) match[POSITION_CLASSIFIER], (Classifier) match[POSITION_SUPERCLASS]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected SuperClassMatch arrayToMatchMutable(final Object[] match) {
    try {
        return SuperClassMatch.newMutableMatch((Classifier) match[POSITION_CLASSIFIER], (Classifier) match[POSITION_SUPERCLASS]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static IQuerySpecification<SuperClassMatcher> querySpecification() {
    return TransitiveSuperClassQuerySpecification.instance();
  }
}
