package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ContainingPackageSpecification;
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
 * Pattern matcher API providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getOrCreate(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link ContainingPackageMatch}.
 * 
 * @see ContainingPackageMatch
 * @see ContainingPackageSpecification
 * 
 */
@SuppressWarnings("all")
public class ContainingPackageMatcher extends BaseMatcher<ContainingPackageMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static ContainingPackageMatcher getOrCreate(final ViatraQueryEngine engine) {
    // Looking up an existing matcher first lets repeated calls on one engine share one matcher
    // instead of building another.
    ContainingPackageMatcher matcher = (ContainingPackageMatcher)engine.getExistingMatcher(querySpecification());
    // Only reached when the engine holds no matcher for this specification yet; the cast relies on
    // the specification producing this class.
    if (matcher == null) matcher = (ContainingPackageMatcher)engine.getMatcher(querySpecification());
    return matcher;
  }
  
  /**
   * Creates a new pattern matcher instance that is not bound to any VIATRA Query engine.
   * NOTE: does not perform any pattern matching itself, use the getOneArbitraryMatch() etc. for that.
   * 
   */
  public static ContainingPackageMatcher create() {
    // The result is not attached to any engine, so its query methods have no model to work on
    // until it is used through one.
    return new ContainingPackageMatcher();
  }
  
  /**
   * Position of pack in every parameter array and tuple; it must agree with the order of the
   * wildcard arrays built below.
   */
  private static final int PACK_INDEX = 0;
  
  /**
   * Position of container; every array below puts the container value second to match this index.
   */
  private static final int CONTAINER_INDEX = 1;
  
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(ContainingPackageMatcher.class);
  
  /**
   * Creates the matcher for the query specification of this pattern.
   * 
   */
  private ContainingPackageMatcher() {
    // Every instance is tied to the single shared query specification, so all matchers of this
    // class answer the same pattern.
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return matches represented as a ContainingPackageMatch object.
   * 
   */
  public Collection<ContainingPackageMatch> getAllMatches(final Package pWildcard0, final Package pWildcard1) {
    // A null entry leaves that parameter free, so passing two nulls returns every match.
    return rawGetAllMatches(new Object[] {pWildcard0, pWildcard1});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return a match represented as a ContainingPackageMatch object, or null if no match is found.
   * 
   */
  public ContainingPackageMatch getOneArbitraryMatch(final Package pWildcard0, final Package pWildcard1) {
    return (ContainingPackageMatch) rawGetOneArbitraryMatch(new Object[] {pWildcard0, pWildcard1});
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
  public void forEachMatch(final Package pWildcard0, final Package pWildcard1, final IMatchProcessor<? super ContainingPackageMatch> processor) {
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
  public boolean forOneArbitraryMatch(final Package pWildcard0, final Package pWildcard1, final IMatchProcessor<? super ContainingPackageMatch> processor) {
    return rawForOneArbitraryMatch(new Object[] {pWildcard0, pWildcard1}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pWildcard0 the fixed value of pack, or null if not bound.
   * @param pWildcard1 the fixed value of container, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public ContainingPackageMatch newMatch(final Package pWildcard0, final Package pWildcard1) {
    return ContainingPackageMatch.newMatch(pWildcard0, pWildcard1);
  }
  
  /**
   * Fills a fresh set, so a value found in several matches appears once and callers may change the
   * result freely.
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
    // An unbound parameter array means no filtering, so this yields pack values across all
    // matches.
    return collectPackValues(emptyArray());
  }
  
  /**
   * Retrieve the set of values for pack that occur in matches conforming to the given partial match.
   * 
   */
  public Set<Package> getPacksOf(final ContainingPackageMatch match) {
    // Any field of the match left null is treated as unbound here as well.
    return collectPackValues(match.toArray());
  }
  
  /**
   * Retrieve the set of values for pack that occur in matches with the given container.
   * 
   */
  public Set<Package> getPacksInContainer(final Package pWildcard) {
    // Pack stays null so it is the free column; only container is fixed.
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
  public Set<Package> getContainersOf(final ContainingPackageMatch match) {
    return collectContainerValues(match.toArray());
  }
  
  /**
   * Retrieve the set of values for container that occur in matches with the given pack.
   * 
   */
  public Set<Package> getContainersOfPack(final Package pWildcard) {
    // Pack is fixed and container is left null, the reverse of getPacksInContainer.
    return collectContainerValues(new Object[] {pWildcard, null});
  }
  
  @Override
  protected ContainingPackageMatch tupleToMatch(final Tuple t) {
    try {
    	// The casts rely on the tuple holding pack at index 0 and container at index 1.
    	return ContainingPackageMatch.newMatch((Package) t.get(PACK_INDEX), (Package) t.get(CONTAINER_INDEX));
    } catch(ClassCastException e) {
    	// A wrongly typed element is logged and turned into a null match rather than thrown to the
    	// caller.
    	logger.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected ContainingPackageMatch arrayToMatch(final Object[] match) {
    try {
    	// Same layout as tupleToMatch, read from a plain array; an array shorter than two elements
    	// fails with an index exception, which is not caught.
    	return ContainingPackageMatch.newMatch((Package) match[PACK_INDEX], (Package) match[CONTAINER_INDEX]);
    } catch(ClassCastException e) {
    	logger.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected ContainingPackageMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// The mutable variant is used where the caller goes on to fill or change fields of the
    	// match.
    	return ContainingPackageMatch.newMutableMatch((Package) match[PACK_INDEX], (Package) match[CONTAINER_INDEX]);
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
    // Every matcher and match of this pattern shares this single specification instance.
    return ContainingPackageSpecification.getInstance();
  }
}
