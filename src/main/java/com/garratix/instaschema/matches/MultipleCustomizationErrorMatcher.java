package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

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
 * Matcher for the MultipleCustomizationError query specification. Its parameters are st
 * (Stereotype) at position 0 and customization (Class) at position 1.
 */
@SuppressWarnings("all")
public class MultipleCustomizationErrorMatcher extends BaseMatcher<MultipleCustomizationErrorMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * 					If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static MultipleCustomizationErrorMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuses the matcher the engine already has, so each engine keeps one shared matcher for this
    // specification.
    MultipleCustomizationErrorMatcher instance = (MultipleCustomizationErrorMatcher)engine.getExistingMatcher(querySpecification());
    if (instance == null) {
    	// Builds and registers the matcher only when the engine has none.
    	instance = (MultipleCustomizationErrorMatcher)engine.getMatcher(querySpecification());
    }
    return instance;
  }
  
  /**
   * Creates a new matcher that is not attached to any engine.
   * 
   */
  public static MultipleCustomizationErrorMatcher newInstance() {
    return new MultipleCustomizationErrorMatcher();
  }
  
  /**
   * Creates a matcher for this pattern's query specification.
   * 
   */
  private MultipleCustomizationErrorMatcher() {
    // Uses the same specification as getInstance, so a matcher from either path is bound to the
    // same query.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   */
  public Collection<MultipleCustomizationErrorMatch> findMatches(final Stereotype pSt, final Class pCustomization) {
    // The order st, customization must agree with POSITION_STEREOTYPE and POSITION_CLASS. A null
    // entry leaves that parameter free.
    final Object[] parameters = {pSt, pCustomization};
    return rawGetAllMatches(parameters);
  }
  
  /**
   * Returns a single match conforming to the given fixed values of some parameters.
   * 					The matches are retrieved arbitrarily.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return a match object if a match exists with the required parameter values, null otherwise.
   * 					
   */
  public MultipleCustomizationErrorMatch findOneMatch(final Stereotype pSt, final Class pCustomization) {
    final Object[] parameters = {pSt, pCustomization};
    // The cast holds because tupleToMatch always builds this type. The result is null when nothing
    // matches.
    return (MultipleCustomizationErrorMatch) rawGetOneArbitraryMatch(parameters);
  }
  
  /**
   * Checks whether there is at least one match conforming to the given fixed values of some parameters.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   */
  public boolean hasMatchFor(final Stereotype pSt, final Class pCustomization) {
    final Object[] parameters = {pSt, pCustomization};
    return rawHasMatch(parameters);
  }
  
  /**
   * Returns the total number of matches conforming to the given fixed values of some parameters.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   */
  public int countMatchesFor(final Stereotype pSt, final Class pCustomization) {
    final Object[] parameters = {pSt, pCustomization};
    // Counts the matches that agree with the bound parameters. With both null it counts every
    // match.
    return rawCountMatches(parameters);
  }
  
  /**
   * Executes the given processor on each match conforming to the given fixed values of some parameters.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatchFor(final Stereotype pSt, final Class pCustomization, final IMatchProcessor<? super MultipleCustomizationErrorMatch> processor) {
    final Object[] parameters = {pSt, pCustomization};
    rawForEachMatch(parameters, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match conforming to the given fixed values of some parameters.
   * 					Neither determinism nor randomness of selection is guaranteed.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneMatchFor(final Stereotype pSt, final Class pCustomization, final IMatchProcessor<? super MultipleCustomizationErrorMatch> processor) {
    final Object[] parameters = {pSt, pCustomization};
    return rawForOneArbitraryMatch(parameters, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * 					This can be used e.g. to call the matcher with a partial match.
   * 					<p>The returned match will be immutable.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the (partial) match object.
   * 					
   */
  public MultipleCustomizationErrorMatch newImmutableMatch(final Stereotype pSt, final Class pCustomization) {
    return MultipleCustomizationErrorMatch.createImmutableMatch(pSt, pCustomization);
  }
  
  /**
   * Collects the distinct st values from matches that agree with the non-null entries of
   * parameters. Any value already at POSITION_STEREOTYPE in the array also filters the result.
   */
  protected Set<Stereotype> collectStereotypeValues(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<>();
    rawAccumulateAllValues(POSITION_STEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Returns the set of all elements of Stereotype for which there exists at least one match
   * 					that substitutes this element for parameter st.
   * @return the Set of all substitutions for parameter st in matches of the pattern.
   */
  public Set<Stereotype> collectAllStereotypes() {
    // Binds nothing, so every st value that appears in any match is returned.
    return collectStereotypeValues(emptyArray());
  }
  
  /**
   * Returns the set of all elements of Stereotype for which there exists at least one match
   * 					that substitutes this element for parameter st,
   * 					with the rest of the parameters being equal to the provided (possibly partial) match.
   * 					
   * @param partialMatch an instance of {@link MultipleCustomizationErrorMatch}, which restricts the rest of the parameters
   * @return the Set of all substitutions for parameter st in matches of the pattern.
   * 					
   */
  public Set<Stereotype> collectStereotypesFrom(final MultipleCustomizationErrorMatch partialMatch) {
    // The match's toArray follows the same parameter order that the positions rely on, so a bound
    // st in partialMatch also narrows the result.
    return collectStereotypeValues(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all elements of Stereotype for which there exists at least one match
   * 					that substitutes this element for parameter st,
   * 					with the rest of the parameters being equal to the provided parameter values.
   * 					
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the Set of all substitutions for parameter st in matches of the pattern.
   * 					
   */
  public Set<Stereotype> collectStereotypesForClass(final Class pCustomization) {
    // st is left as null so that it is the free parameter, while customization filters the
    // matches.
    return collectStereotypeValues(new Object[]{null, pCustomization});
  }
  
  /**
   * Collects the distinct customization values from matches that agree with the non-null entries
   * of parameters.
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
    // Binds nothing, so every customization value that appears in any match is returned.
    return collectClassValues(emptyArray());
  }
  
  /**
   * Returns the set of all elements of Class for which there exists at least one match
   * 					that substitutes this element for parameter customization,
   * 					with the rest of the parameters being equal to the provided (possibly partial) match.
   * 					
   * @param partialMatch an instance of {@link MultipleCustomizationErrorMatch}, which restricts the rest of the parameters
   * @return the Set of all substitutions for parameter customization in matches of the pattern.
   * 					
   */
  public Set<Class> collectClassesFrom(final MultipleCustomizationErrorMatch partialMatch) {
    // A customization value bound in partialMatch also filters the result, because toArray keeps
    // the same positions.
    return collectClassValues(partialMatch.toArray());
  }
  
  /**
   * Returns the set of all elements of Class for which there exists at least one match
   * 					that substitutes this element for parameter customization,
   * 					with the rest of the parameters being equal to the provided parameter values.
   * 					
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @return the Set of all substitutions for parameter customization in matches of the pattern.
   * 					
   */
  public Set<Class> collectClassesForStereotype(final Stereotype pSt) {
    // customization is left as null so that it is the free parameter, while st filters the
    // matches.
    return collectClassValues(new Object[]{pSt, null});
  }
  
  /**
   * Position 0 matches "st" in parameterNames and the first element of toArray.
   */
  private static final int POSITION_STEREOTYPE = 0;
  
  /**
   * Position 1 matches "customization". Swapping the two would store the values in the wrong
   * fields.
   */
  private static final int POSITION_CLASS = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MultipleCustomizationErrorMatcher.class);
  
  /**
   * Turns an engine tuple into an immutable match. If either value has the wrong type, the error
   * is logged and null is returned.
   */
  protected MultipleCustomizationErrorMatch createMatchFromTuple(final Tuple t) {
    try {
    	return MultipleCustomizationErrorMatch.createImmutableMatch((Stereotype) t.get(POSITION_STEREOTYPE), (Class) t.get(POSITION_CLASS));
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in tuple not properly typed!",ex);
    	return null;
    }
    
  }
  
  /**
   * Builds an immutable match from an array in parameter order. On a type mismatch it logs and
   * returns null.
   */
  protected MultipleCustomizationErrorMatch createImmutableMatchFromArray(final Object[] parameters) {
    try {
    	return MultipleCustomizationErrorMatch.createImmutableMatch((Stereotype) parameters[POSITION_STEREOTYPE], (Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	return null;
    }
    
  }
  
  /**
   * The mutable form of the array conversion, with the same null-on-mismatch behaviour.
   */
  protected MultipleCustomizationErrorMatch createMutableMatchFromArray(final Object[] parameters) {
    try {
    	return MultipleCustomizationErrorMatch.createMutableMatch((Stereotype) parameters[POSITION_STEREOTYPE], (Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	return null;
    }
    
  }
  
  public static IQuerySpecification querySpecification() {
    return MultipleCustomizationErrorQuerySpecification.getInstance();
  }
  
  @Override
  protected MultipleCustomizationErrorMatch tupleToMatch(final Tuple t) {
    return createMatchFromTuple(t);
  }
  
  
  /**
   * Supplies the base matcher with a mutable match built from the parameter array.
   */
  protected MultipleCustomizationErrorMatch arrayToMatchMutable(final Object[] parameters) {
    return createMutableMatchFromArray(parameters);
  }
  

  @Override
  protected MultipleCustomizationErrorMatch arrayToMatch(Object[] parameters) {
  	// The conversion the base matcher uses on parameter arrays always produces an immutable match.
  	return createImmutableMatchFromArray(parameters);
  }
}
