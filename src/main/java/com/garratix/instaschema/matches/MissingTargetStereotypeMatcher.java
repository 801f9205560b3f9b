package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification;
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
 * Matcher for the MissingTargetStereotype query specification with a single Class parameter at
 * position 0. Every match it builds is of type MissingTargetStereotypeMatch.
 */
@SuppressWarnings("all")
public class MissingTargetStereotypeMatcher extends BaseMatcher<MissingTargetStereotypeMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * 					If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static MissingTargetStereotypeMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuses a matcher the engine already holds, so several callers share one matcher per engine.
    MissingTargetStereotypeMatcher instance = (MissingTargetStereotypeMatcher)engine.getExistingMatcher(querySpecification());
    // Null means the engine holds no matcher for this specification yet.
    if (instance == null) {
    	// Asks the engine to build and register the matcher only when no existing one was found.
    	instance = (MissingTargetStereotypeMatcher)engine.getMatcher(querySpecification());
    }
    // Whichever lookup succeeded, callers on the same engine get the shared instance.
    return instance;
  }
  
  /**
   * Creates a new matcher that is not attached to any engine.
   * 
   */
  public static MissingTargetStereotypeMatcher newInstance() {
    // No engine is passed here, unlike getInstance.
    return new MissingTargetStereotypeMatcher();
  }
  
  /**
   * Creates a matcher for this pattern's query specification.
   * 
   */
  private MissingTargetStereotypeMatcher() {
    // Binds this matcher to the same specification that getInstance looks up, so engine lookups
    // and this constructor stay consistent.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   */
  public Collection<MissingTargetStereotypeMatch> findMatches(final Class pClass) {
    // The array order must follow the parameter positions; here the only slot is POSITION_CLASS. A
    // null entry leaves that parameter free.
    final Object[] parameters = {pClass};
    // A null pClass returns every match of the pattern.
    return rawGetAllMatches(parameters);
  }
  
  /**
   * Returns a single match conforming to the given fixed values of some parameters.
   * 					The matches are retrieved arbitrarily.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   * @return a match object if a match exists with the required parameter values, null otherwise.
   * 					
   */
  public MissingTargetStereotypeMatch findOneMatch(final Class pClass) {
    // Same one-slot layout as findMatches.
    final Object[] parameters = {pClass};
    // The cast holds because every match is built in createMatchFromTuple. The result is null when
    // nothing matches.
    return (MissingTargetStereotypeMatch) rawGetOneArbitraryMatch(parameters);
  }
  
  /**
   * Checks whether there is at least one match conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   */
  public boolean hasMatchFor(final Class pClass) {
    // Same one-slot layout as findMatches.
    final Object[] parameters = {pClass};
    // With a null pClass, this asks whether the pattern has any match.
    return rawHasMatch(parameters);
  }
  
  /**
   * Returns the total number of matches conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   */
  public int countMatchesFor(final Class pClass) {
    // Same one-slot layout as findMatches.
    final Object[] parameters = {pClass};
    // Zero when nothing fits.
    return rawCountMatches(parameters);
  }
  
  /**
   * Executes the given processor on each match conforming to the given fixed values of some parameters.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatchFor(final Class pClass, final IMatchProcessor<? super MissingTargetStereotypeMatch> processor) {
    // Same one-slot layout as findMatches.
    final Object[] parameters = {pClass};
    // The processor runs once per fitting match and not at all when none fit.
    rawForEachMatch(parameters, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match conforming to the given fixed values of some parameters.
   * 					Neither determinism nor randomness of selection is guaranteed.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneMatchFor(final Class pClass, final IMatchProcessor<? super MissingTargetStereotypeMatch> processor) {
    // Same one-slot layout as findMatches.
    final Object[] parameters = {pClass};
    // A false result means the processor was not called.
    return rawForOneArbitraryMatch(parameters, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * 					This can be used e.g. to call the matcher with a partial match.
   * 					<p>The returned match will be immutable.
   * @param pClass the fixed value of the pattern parameter, or null if not bound.
   * @return the (partial) match object.
   * 					
   */
  public MissingTargetStereotypeMatch newImmutableMatch(final Class pClass) {
    // Built directly, without consulting the engine.
    return MissingTargetStereotypeMatch.newMatch(pClass);
  }
  
  /**
   * Gathers the distinct values found at POSITION_CLASS over all matches that agree with the
   * non-null entries of parameters. The HashSet drops duplicates.
   */
  protected Set<Class> collectClassValues(final Object[] parameters) {
    // A class found in several matches is kept once.
    Set<Class> results = new HashSet<>();
    // POSITION_CLASS is declared further down. It is a compile-time constant, so field order does
    // not affect its value here.
    rawAccumulateAllValues(POSITION_CLASS, parameters, results);
    // Empty, not null, when nothing fits.
    return results;
  }
  
  /**
   * Returns the set of all elements of Class for which there exists at least one match
   * 					that substitutes this element for the pattern parameter.
   * @return the Set of all substitutions for the parameter in matches of the pattern.
   */
  public Set<Class> collectAllClasses() {
    // An empty array binds no parameter, so the values come from every match.
    return collectClassValues(emptyArray());
  }
  
  /**
   * Index of the Class value in tuples and parameter arrays. It must agree with the parameter
   * order of the query specification.
   */
  private static final int POSITION_CLASS = 0;
  
  /**
   * Used only by the three create methods to report cast failures.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MissingTargetStereotypeMatcher.class);
  
  /**
   * Turns an engine result tuple into an immutable match. If the value at position 0 is not a
   * Class, the error is logged and null is returned in place of a thrown exception.
   */
  protected MissingTargetStereotypeMatch createMatchFromTuple(final Tuple t) {
    // Only ClassCastException is caught, and other exceptions propagate.
    try {
    	// A null element casts without error and yields a match with a null class.
    	return MissingTargetStereotypeMatch.newMatch((Class) t.get(POSITION_CLASS));
    } catch(ClassCastException ex) {
    	// Logged instead of thrown so one bad tuple does not abort the query call.
    	LOGGER.error("Element(s) in tuple not properly typed!",ex);
    	// tupleToMatch passes this null on to the base matcher.
    	return null;
    }
    
  }
  
  /**
   * Builds an immutable match from an array in the same layout as the parameters. On a bad type it
   * logs and returns null.
   */
  protected MissingTargetStereotypeMatch createMatchFromArray(final Object[] parameters) {
    // The array needs at least one entry. An empty one throws ArrayIndexOutOfBoundsException,
    // which is not caught.
    try {
    	// Reads the single slot the query has.
    	return MissingTargetStereotypeMatch.newMatch((Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	// The message differs from the tuple variant only to show which input was badly typed.
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	// No match is built when the cast fails.
    	return null;
    }
    
  }
  
  /**
   * Same as createMatchFromArray, but the match can still be edited through its setters.
   */
  protected MissingTargetStereotypeMatch createMutableMatchFromArray(final Object[] parameters) {
    // The same one-entry rule as createMatchFromArray applies.
    try {
    	// Differs from createMatchFromArray only in calling newMutableMatch.
    	return MissingTargetStereotypeMatch.newMutableMatch((Class) parameters[POSITION_CLASS]);
    } catch(ClassCastException ex) {
    	// The error path is identical to the immutable variant.
    	LOGGER.error("Element(s) in array not properly typed!",ex);
    	// No partially built match is returned when the cast fails.
    	return null;
    }
    
  }
  
  /**
   * getInstance and the constructor both go through this method, so the engine lookup key and the
   * matcher's specification come from one place.
   */
  public static IQuerySpecification querySpecification() {
    // Supplies the specification used as that lookup key.
    return MissingTargetStereotypeQuerySpecification.instance();
  }
  
  /**
   * Delegates so the cast handling stays in createMatchFromTuple.
   */
  @Override
  protected MissingTargetStereotypeMatch tupleToMatch(final Tuple t) {
    // Null when the tuple's value is not a Class.
    return createMatchFromTuple(t);
  }
  
  
  /**
   * Gives the base matcher a mutable match built from a parameter array.
   */
  protected MissingTargetStereotypeMatch arrayToMatchMutable(final Object[] parameters) {
    // Null when the array's value is not a Class.
    return createMutableMatchFromArray(parameters);
  }
  

  /**
   * Immutable counterpart of arrayToMatchMutable.
   */
  @Override
  protected MissingTargetStereotypeMatch arrayToMatch(Object[] parameters) {
  	// Null when the array's value is not a Class.
  	return createMatchFromArray(parameters);
  }
}
