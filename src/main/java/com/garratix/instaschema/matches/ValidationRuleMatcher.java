package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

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

import com.garratix.instaschema.matchers.ConstraintQuerySpecification;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.getValidationRuleConstraint pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link ValidationRuleMatch}.
 * 
 * @see ValidationRuleMatch
 * 
 */
@SuppressWarnings("all")
public class ValidationRuleMatcher extends BaseMatcher<ValidationRuleMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static ValidationRuleMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    ValidationRuleMatcher matcher = (ValidationRuleMatcher) engine.getExistingMatcher(querySpecification());
    // The cast assumes the engine registered this specification with a ValidationRuleMatcher.
    if (matcher == null) {
    	matcher = (ValidationRuleMatcher) engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   */
  public static ValidationRuleMatcher create() {
    return new ValidationRuleMatcher();
  }
  
  /**
   * These must match the array order of ValidationRuleMatch.toArray.
   */
  private static final int POSITION_CONSTRAINT = 0;
  
  private static final int POSITION_CLASSNAME = 1;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ValidationRuleMatcher.class);
  
  private ValidationRuleMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return matches represented as a ValidationRuleMatch object.
   * 
   */
  public Collection<ValidationRuleMatch> getAllMatches(final Constraint pConstraint, final String pClassName) {
    // A null argument leaves that parameter unbound, so passing null for both returns all matches.
    return rawGetAllMatches(new Object[]{pConstraint, pClassName});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return a match represented as a ValidationRuleMatch object, or null if no match is found.
   * 
   */
  public ValidationRuleMatch getOneArbitraryMatch(final Constraint pConstraint, final String pClassName) {
    return (ValidationRuleMatch) rawGetOneArbitraryMatch(new Object[]{pConstraint, pClassName});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Constraint pConstraint, final String pClassName) {
    return rawHasMatch(new Object[]{pConstraint, pClassName});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Constraint pConstraint, final String pClassName) {
    return rawCountMatches(new Object[]{pConstraint, pClassName});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Constraint pConstraint, final String pClassName, final IMatchProcessor<? super ValidationRuleMatch> processor) {
    rawForEachMatch(new Object[]{pConstraint, pClassName}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Constraint pConstraint, final String pClassName, final IMatchProcessor<? super ValidationRuleMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pConstraint, pClassName}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ValidationRuleMatch newMatch(final Constraint pConstraint, final String pClassName) {
    return ValidationRuleMatch.newImmutableMatch(pConstraint, pClassName);
  }
  
  /**
   * Retrieve the set of values that occur in matches for rule.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Constraint> rawAccumulateAllValuesOfrule(final Object[] parameters) {
    Set<Constraint> results = new HashSet<Constraint>();
    rawAccumulateAllValues(POSITION_CONSTRAINT, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for rule.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Constraint> getAllValuesOfrule() {
    return rawAccumulateAllValuesOfrule(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for rule.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Constraint> getAllValuesOfrule(final ValidationRuleMatch partialMatch) {
    return rawAccumulateAllValuesOfrule(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for rule.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Constraint> getAllValuesOfrule(final String pClassName) {
    // Rule stays null at position 0 so its values can be collected, filtered only by classname.
    return rawAccumulateAllValuesOfrule(new Object[]{null, pClassName});
  }
  
  /**
   * Retrieve the set of values that occur in matches for classname.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<String> rawAccumulateAllValuesOfclassname(final Object[] parameters) {
    Set<String> results = new HashSet<String>();
    // Duplicate class names across matches show up only once in the set.
    rawAccumulateAllValues(POSITION_CLASSNAME, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for classname.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<String> getAllValuesOfclassname() {
    return rawAccumulateAllValuesOfclassname(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classname.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<String> getAllValuesOfclassname(final ValidationRuleMatch partialMatch) {
    return rawAccumulateAllValuesOfclassname(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for classname.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<String> getAllValuesOfclassname(final Constraint pConstraint) {
    // Classname stays unbound at position 1.
    return rawAccumulateAllValuesOfclassname(new Object[]{pConstraint, null});
  }
  
  @Override
  protected ValidationRuleMatch tupleToMatch(final Tuple t) {
    try {
    	// Elements of the wrong type are logged and give a null match instead of throwing.
    	return ValidationRuleMatch.newImmutableMatch((Constraint) t.get(POSITION_CONSTRAINT), (String) t.get(POSITION_CLASSNAME));
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected ValidationRuleMatch arrayToMatch(final Object[] match) {
    try {
    	// An array shorter than two entries throws, because only ClassCastException is caught.
    	return ValidationRuleMatch.newImmutableMatch((Constraint) match[POSITION_CONSTRAINT], (String) match[POSITION_CLASSNAME]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected ValidationRuleMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same as arrayToMatch, except the match it returns can be modified.
    	return ValidationRuleMatch.newMutableMatch((Constraint) match[POSITION_CONSTRAINT], (String) match[POSITION_CLASSNAME]);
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
    return ConstraintQuerySpecification.getInstance();
  }
}
