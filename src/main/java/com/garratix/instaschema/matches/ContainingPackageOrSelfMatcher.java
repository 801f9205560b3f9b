package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ContainingPackageOrSelfSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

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
 * Pattern matcher API of the com.garratix.instaschema.queries.getContainingPackageOrSelf pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getOrCreate(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link ContainingPackageOrSelfMatch}.
 * 
 * @see ContainingPackageOrSelfMatch
 * @see ContainingPackageOrSelfSpecification
 * 
 */
@SuppressWarnings("all")
public class ContainingPackageOrSelfMatcher extends BaseMatcher<ContainingPackageOrSelfMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static ContainingPackageOrSelfMatcher getOrCreate(final ViatraQueryEngine engine) {
    // Reuses a matcher the engine already holds; a new one is built only on a miss.
    ContainingPackageOrSelfMatcher matcher = (ContainingPackageOrSelfMatcher)engine.getExistingMatcher(querySpecification());
    // Reached only when the engine holds no matcher for this specification; the cast relies on the
    // specification producing this class.
    if (matcher == null) matcher = (ContainingPackageOrSelfMatcher)engine.getMatcher(querySpecification());
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance that is not bound to any VIATRA Query engine.
   * NOTE: does not perform any pattern matching itself, use the getOneArbitraryMatch() etc. for that.
   * 
   */
  public static ContainingPackageOrSelfMatcher create() {
    // Not bound to any engine, so it has no model to match against until used through one.
    return new ContainingPackageOrSelfMatcher();
  }
  
  /**
   * Index of pack in every array and tuple; the wildcard arrays below put pack first.
   */
  private static final int PACK_INDEX = 0;
  
  /**
   * Index of container, always the second entry.
   */
  private static final int CONTAINER_INDEX = 1;
  
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(ContainingPackageOrSelfMatcher.class);
  
  /**
   * Creates the matcher for the query specification of this pattern.
   * 
   */
  private ContainingPackageOrSelfMatcher() {
    // Every instance shares the single query specification returned by querySpecification.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return matches represented as a ContainingPackageOrSelfMatch object.
   * 
   */
  public Collection<ContainingPackageOrSelfMatch> getAllMatches(final Package pWildcard0, final Package pWildcard1) {
    // Null arguments leave those parameters free; two nulls return all matches.
    return rawGetAllMatches(new Object[] {pWildcard0, pWildcard1});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return a match represented as a ContainingPackageOrSelfMatch object, or null if no match is found.
   * 
   */
  public ContainingPackageOrSelfMatch getOneArbitraryMatch(final Package pWildcard0, final Package pWildcard1) {
    return (ContainingPackageOrSelfMatch) rawGetOneArbitraryMatch(new Object[] {pWildcard0, pWildcard1});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Package pWildcard0, final Package pWildcard1) {
    return rawHasMatch(new Object[] {pWildcard0, pWildcard1});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Package pWildcard0, final Package pWildcard1) {
    return rawCountMatches(new Object[] {pWildcard0, pWildcard1});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatch(final Package pWildcard0, final Package pWildcard1, final IMatchProcessor<? super ContainingPackageOrSelfMatch> processor) {
    rawForEachMatch(new Object[] {pWildcard0, pWildcard1}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneArbitraryMatch(final Package pWildcard0, final Package pWildcard1, final IMatchProcessor<? super ContainingPackageOrSelfMatch> processor) {
    return rawForOneArbitraryMatch(new Object[] {pWildcard0, pWildcard1}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link ContainingPackageOrSelfMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ContainingPackageOrSelfMatch newMatch(final Package pWildcard0, final Package pWildcard1) {
    // Always immutable; use newMutableMatch on the match class when the fields must be changed.
    return ContainingPackageOrSelfMatch.newImmutableMatch(pWildcard0, pWildcard1);
  }
  
  /**
   * A HashSet removes duplicates, so a pack occurring in several matches is listed once.
   */
  protected Set<Package> collectPackValues(final Object[] parameters) {
    Set<Package> results = new HashSet<Package>();
    rawAccumulateAllValues(PACK_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * 
   */
  public Set<Package> getAllPacks() {
    return collectPackValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values for pack that occur in matches conforming to the given partial match.
   * 
   */
  public Set<Package> getPacksOf(final ContainingPackageOrSelfMatch match) {
    return collectPackValues(match.toArray());
  }
  
  /**
   * Retrieve the set of values for pack that occur in matches with the given container.
   * 
   */
  public Set<Package> getPacksInContainer(final Package pWildcard) {
    // Only container is fixed; the null in the pack position makes pack the collected column.
    return collectPackValues(new Object[] {null, pWildcard});
  }
  
  protected Set<Package> collectContainerValues(final Object[] parameters) {
    Set<Package> results = new HashSet<Package>();
    rawAccumulateAllValues(CONTAINER_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for container.
   * 
   */
  public Set<Package> getAllContainers() {
    return collectContainerValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values for container that occur in matches conforming to the given partial match.
   * 
   */
  public Set<Package> getContainersOf(final ContainingPackageOrSelfMatch match) {
    return collectContainerValues(match.toArray());
  }
  
  /**
   * Retrieve the set of values for container that occur in matches with the given pack.
   * 
   */
  public Set<Package> getContainersOfPack(final Package pWildcard) {
    // Pack is fixed and container is collected.
    return collectContainerValues(new Object[] {pWildcard, null});
  }
  
  @Override
  protected ContainingPackageOrSelfMatch tupleToMatch(final Tuple t) {
    try {
    	// A tuple with elements of the wrong type gives a null match after logging, not an
    	// exception.
    	return ContainingPackageOrSelfMatch.newImmutableMatch((Package) t.get(PACK_INDEX), (Package) t.get(CONTAINER_INDEX));
    } catch(ClassCastException e) {
    	logger.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected ContainingPackageOrSelfMatch arrayToMatch(final Object[] match) {
    try {
    	// The array must hold at least two elements; an index error is not caught.
    	return ContainingPackageOrSelfMatch.newImmutableMatch((Package) match[PACK_INDEX], (Package) match[CONTAINER_INDEX]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected ContainingPackageOrSelfMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Returns a mutable match whose fields the caller can still change.
    	return ContainingPackageOrSelfMatch.newMutableMatch((Package) match[PACK_INDEX], (Package) match[CONTAINER_INDEX]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    return ContainingPackageOrSelfSpecification.getInstance();
  }
}
