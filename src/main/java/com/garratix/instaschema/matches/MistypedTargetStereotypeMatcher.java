package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Matcher for the MistypedTargetStereotype query specification with one Class parameter,
 * customization, at position 0. It yields MistypedTargetStereotypeMatch objects.
 */
@SuppressWarnings("all")
public class MistypedTargetStereotypeMatcher extends BaseMatcher<MistypedTargetStereotypeMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * 					If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static MistypedTargetStereotypeMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuses the matcher the engine already has for this specification, so there is one matcher
    // per engine.
    MistypedTargetStereotypeMatcher instance = (MistypedTargetStereotypeMatcher)engine.getExistingMatcher(querySpecification());
    if (instance == null) {
    	// Builds and registers the matcher only when the engine has none yet.
    	instance = (MistypedTargetStereotypeMatcher)engine.getMatcher(querySpecification());
    }
    return instance;
  }
  
  /**
   * Creates a new matcher that is not attached to any engine.
   * 
   */
  public static MistypedTargetStereotypeMatcher newInstance() {
    return new MistypedTargetStereotypeMatcher();
  }
  
  /**
   * Creates a matcher for this pattern's query specification.
   * 
   */
  private MistypedTargetStereotypeMatcher() {
    // Uses the same specification as getInstance, so a matcher created either way is bound to the
    // same query.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   */
  public Collection<MistypedTargetStereotypeMatch> findMatches(final Class pClass) {
    // The single slot lines up with POSITION_CLASS. Passing null leaves customization unbound,
    // which returns every match.
    final Object[] parameters = {pClass};
    return rawGetAllMatches(parameters);
  }
  
  /**
   * Returns a single match conforming to the given fixed values of some parameters.
   * 					The matches are retrieved arbitrarily.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   * @return a match object if a match exists with the required parameter values, null otherwise.
   * 					
   */
  public MistypedTargetStereotypeMatch findOneMatch(final Class pClass) {
    final Object[] parameters = {pClass};
    // The cast is valid because tupleToMatch always produces this type. The result is null when
    // there is no match.
    return (MistypedTargetStereotypeMatch) rawGetOneArbitraryMatch(parameters);
  }
  
  /**
   * Checks whether there is at least one match conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   */
  public boolean hasMatchFor(final Class pClass) {
    final Object[] parameters = {pClass};
    return rawHasMatch(parameters);
  }
  
  /**
   * Returns the total number of matches conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   */
  public int countMatchesFor(final Class pClass) {
    final Object[] parameters = {pClass};
    // Counts only the matches that agree with the bound parameter. With null it counts all of
    // them.
    return rawCountMatches(parameters);
  }
  
  /**
   * Executes the given processor on each match conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatchFor(final Class pClass, final IMatchProcessor<? super MistypedTargetStereotypeMatch> processor) {
    final Object[] parameters = {pClass};
    rawForEachMatch(parameters, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match conforming to the given fixed values of some parameters.
   * 					Neither determinism nor randomness of selection is guaranteed.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneMatchFor(final Class pClass, final IMatchProcessor<? super MistypedTargetStereotypeMatch> processor) {
    final Object[] parameters = {pClass};
    return rawForOneArbitraryMatch(parameters, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * 					This can be used e.g. to call the matcher with a partial match.
   * 					<p>The returned match will be immutable.
   * @param pClass the fixed value of pattern parameter customization, or null if not bound.
   * @return the (partial) match object.
   * 					
   */
  public MistypedTargetStereotypeMatch newImmutableMatch(final Class pClass) {
    return MistypedTargetStereotypeMatch.createImmutableMatch(pClass);
  }
  
  /**
   * Collects the distinct customization values from the matches that agree with the non-null
   * entries of parameters.
   */
  protected Set<Class> collectClassValues(final Object[] parameters) {
    Set<Class> results = new HashSet<>();
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all elements of Class for which there exists at least one match
   * 					that substitutes this element for parameter customization.
   * @return the Set of all substitutions for parameter customization in matches of the pattern.
   */
  public Set<Class> collectAllClasses() {
    // No parameter is bound here, so values from all matches are returned.
    return collectClassValues(emptyArray());
  }
  
  /**
   * Index of customization. It must line up with parameterNames and toArray in the match class.
   */
  private static final int POSITION_CLASS = 0;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MistypedTargetStereotypeMatcher.class);
  
  /**
   * Turns an engine tuple into an immutable match. A value of the wrong type is logged and gives
   * null instead of an exception.
   */
  protected MistypedTargetStereotypeMatch createMatchFromTuple(final Tuple t) {
    try {
    	return MistypedTargetStereotypeMatch.createImmutableMatch((Class) t.get(POSITION_CLASS));
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in tuple not properly typed!",ex);
    	return null;
    }
    
  }
  
  /**
   * Reads the array in parameter order and builds an immutable match. On a type mismatch it logs
   * and returns null.
   */
  protected MistypedTargetStereotypeMatch createMatchFromArray(final Object[] parameters) {
    try {
    	return MistypedTargetStereotypeMatch.createImmutableMatch((Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	return null;
    }
    
  }
  
  /**
   * The mutable form of createMatchFromArray, with the same null-on-mismatch behaviour.
   */
  protected MistypedTargetStereotypeMatch createMutableMatchFromArray(final Object[] parameters) {
    try {
    	return MistypedTargetStereotypeMatch.createMutableMatch((Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	return null;
    }
    
  }
  
  public static IQuerySpecification querySpecification() {
    return MistypedTargetStereotypeQuerySpecification.instance();
  }
  
  @Override
  protected MistypedTargetStereotypeMatch tupleToMatch(final Tuple t) {
    return createMatchFromTuple(t);
  }
  
  
  /**
   * Supplies the base matcher with a mutable match built from the parameter array.
   */
  protected MistypedTargetStereotypeMatch arrayToMatchMutable(final Object[] parameters) {
    return createMutableMatchFromArray(parameters);
  }
  

  @Override
  protected MistypedTargetStereotypeMatch arrayToMatch(Object[] parameters) {
  	return createMatchFromArray(parameters);
  }
}
