package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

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
 * Pattern matcher API of the getCustomizationEndpointTypesWithInheritance pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given engine via {@link #getInstance(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link CustomizationEndpointTypesWithInheritanceMatch}.
 * 
 * @see CustomizationEndpointTypesWithInheritanceMatch
 * @see com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class CustomizationEndpointTypesWithInheritanceMatcher extends BaseMatcher<CustomizationEndpointTypesWithInheritanceMatch> {
  /**
   * Returns the matcher of the pattern within an existing VIATRA Query engine,
   * reusing the matcher already present in the engine if there is one.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceMatcher getInstance(final ViatraQueryEngine engine) {
    // check if matcher already exists
    CustomizationEndpointTypesWithInheritanceMatcher matcher = (CustomizationEndpointTypesWithInheritanceMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses the matcher the engine already holds, so repeated calls share one matcher instead of
    // building another.
    if (matcher == null) {
    	// Only reached when the engine holds no matcher for this specification; the cast assumes
    	// the engine builds one of this class for it.
    	matcher = (CustomizationEndpointTypesWithInheritanceMatcher)engine.getMatcher(querySpecification());
    }
    // Either way the returned matcher is the one registered in the engine for
    // querySpecification().
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance. 
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceMatcher create() {
    // Not tied to any engine; unlike getInstance, it never reuses an engine's existing matcher.
    return new CustomizationEndpointTypesWithInheritanceMatcher();
  }
  
  /**
   * These positions index both tuples and arrays and must match the order of parameterNameList in
   * the match class.
   */
  private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
  
  /**
   * Every array built in this class lists arguments in this order: stereotype instance, owner
   * child, target child. So position 1 is always the owner child.
   */
  private static final int POSITION_OWNERCHILD = 1;
  
  /**
   * Last of the three positions; the parameter arrays this class builds itself all hold three
   * entries.
   */
  private static final int POSITION_TARGETCHILD = 2;
  
  /**
   * Shared by the three conversion methods below to report elements of the wrong type before they
   * return null.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CustomizationEndpointTypesWithInheritanceMatcher.class);
  
  /**
   * Private, so instances come only from getInstance, which goes through the engine, or from
   * create.
   */
  private CustomizationEndpointTypesWithInheritanceMatcher() {
    // Binds the base matcher to the same specification getInstance looks up, so an engine-built
    // matcher and a created one answer the same pattern.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return matches represented as a CustomizationEndpointTypesWithInheritanceMatch object.
   * 
   */
  public Collection<CustomizationEndpointTypesWithInheritanceMatch> getAllMatches(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // A null in any slot leaves that parameter unbound, so passing all nulls returns every match.
    return rawGetAllMatches(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return a match represented as a CustomizationEndpointTypesWithInheritanceMatch object, or null if no match is found.
   * 
   */
  public CustomizationEndpointTypesWithInheritanceMatch getOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // The cast relies on the base matcher building its results through tupleToMatch, which returns
    // this match type.
    return (CustomizationEndpointTypesWithInheritanceMatch) rawGetOneArbitraryMatch(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // True once any match agrees with every non-null argument; with all three null it is true
    // whenever the pattern has at least one match.
    return rawHasMatch(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // Counts only matches that agree with every non-null argument; all nulls counts every match.
    return rawCountMatches(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild, final IMatchProcessor<? super CustomizationEndpointTypesWithInheritanceMatch> processor) {
    // The processor runs once for each match that agrees with the non-null arguments, and is not
    // run at all when none does.
    rawForEachMatch(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild, final IMatchProcessor<? super CustomizationEndpointTypesWithInheritanceMatch> processor) {
    // At most one match reaches the processor; the boolean tells whether any did.
    return rawForOneArbitraryMatch(new Object[]{pStereotypeInstance, pOwnerChild, pTargetChild}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public CustomizationEndpointTypesWithInheritanceMatch newMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // Builds the match from the arguments alone without querying the engine, so the result need
    // not be an actual match of the pattern.
    return CustomizationEndpointTypesWithInheritanceMatch.newMatch(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
    // A HashSet drops duplicates, so a value that appears in several matches is listed once.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Position 0 picks the stereotype instance out of each agreeing match; parameters must follow
    // the three-slot order of the position constants.
    rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
    // Passes an empty array rather than three nulls, so no parameter is bound.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationEndpointTypesWithInheritanceMatch partialMatch) {
    // Unassigned fields of the partial match are null and so stay unbound.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Class pOwnerChild, final Class pTargetChild) {
    // The queried position is left null so it stays free while the other two parameters act as
    // filters.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
    null, 
    pOwnerChild, 
    pTargetChild});
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOfownerChild(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    // Position 1 picks the owner child out of each agreeing match; a value found in several
    // matches is kept once by the set.
    rawAccumulateAllValues(POSITION_OWNERCHILD, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfownerChild() {
    return rawAccumulateAllValuesOfownerChild(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfownerChild(final CustomizationEndpointTypesWithInheritanceMatch partialMatch) {
    // partialMatch must not be null. Its toArray supplies the slots in position order, and its own
    // ownerChild value, if set, restricts the result to that value.
    return rawAccumulateAllValuesOfownerChild(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for ownerChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOfownerChild(final InstanceSpecification pStereotypeInstance, final Class pTargetChild) {
    // The ownerChild slot is null so it stays unbound and its values can be collected.
    return rawAccumulateAllValuesOfownerChild(new Object[]{
    pStereotypeInstance, 
    null, 
    pTargetChild});
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Class> rawAccumulateAllValuesOftargetChild(final Object[] parameters) {
    Set<Class> results = new HashSet<Class>();
    // Position 2 picks the target child; the set keeps each value once.
    rawAccumulateAllValues(POSITION_TARGETCHILD, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOftargetChild() {
    return rawAccumulateAllValuesOftargetChild(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOftargetChild(final CustomizationEndpointTypesWithInheritanceMatch partialMatch) {
    // Calling with a null partialMatch throws NullPointerException before any lookup.
    return rawAccumulateAllValuesOftargetChild(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetChild.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Class> getAllValuesOftargetChild(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild) {
    // The targetChild slot is null so it stays unbound and its values can be collected.
    return rawAccumulateAllValuesOftargetChild(new Object[]{
    pStereotypeInstance, 
    pOwnerChild, 
    null});
  }
  
  /**
   * Called by the base matcher to turn each engine result into a typed match.
   */
  @Override
  protected CustomizationEndpointTypesWithInheritanceMatch tupleToMatch(final Tuple t) {
    // The casts follow the position constants: element 0 must be an InstanceSpecification and
    // elements 1 and 2 must be Classes.
    try {
    	// Results built here are immutable, so matches handed out by the engine cannot be changed.
    	return CustomizationEndpointTypesWithInheritanceMatch.newMatch((InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (Class) t.get(POSITION_OWNERCHILD), (Class) t.get(POSITION_TARGETCHILD));
    } catch(ClassCastException e) {
    	// A badly typed tuple is logged and gives null instead of throwing, so callers must allow
    	// for a null match.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected CustomizationEndpointTypesWithInheritanceMatch arrayToMatch(final Object[] match) {
    try {
    	// A null element casts without error, so a partial array such as {null, ownerClass, null}
    	// still yields a match with two unassigned fields.
    	return CustomizationEndpointTypesWithInheritanceMatch.newMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Class) match[POSITION_OWNERCHILD], (Class) match[POSITION_TARGETCHILD]);
    } catch(ClassCastException e) {
    	// As with tuples, a mistyped array is logged and turned into null.
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  @Override
  protected CustomizationEndpointTypesWithInheritanceMatch arrayToMatchMutable(final Object[] match) {
    // Same casts as arrayToMatch; a partial array yields a mutable match whose null fields can be
    // set afterwards.
    try {
    	// This is the only conversion that produces a mutable match.
    	return CustomizationEndpointTypesWithInheritanceMatch.newMutableMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Class) match[POSITION_OWNERCHILD], (Class) match[POSITION_TARGETCHILD]);
    } catch(ClassCastException e) {
    	// Mistyped input gives null here too, so no mutable match is built from it.
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * @return the query specification of the pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // Every lookup and constructor in this class goes through this method, so getInstance and
    // create always agree on the specification.
    return com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance();
  }
}
