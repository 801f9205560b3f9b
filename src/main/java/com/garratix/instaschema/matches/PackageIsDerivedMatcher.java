package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.PackageIsDerivedQuerySpecification;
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
 * Generated pattern matcher API of the com.garratix.instaschema.queries.packageIsDerived pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
 * 
 * <p>Matches of the pattern will be represented as {@link PackageIsDerivedMatch}.
 * 
 * @see PackageIsDerivedMatch
 * @see PackageIsDerivedQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class PackageIsDerivedMatcher extends BaseMatcher<PackageIsDerivedMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  public static PackageIsDerivedMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    PackageIsDerivedMatcher matcher = engine.getExistingMatcher(querySpecification());
    if (matcher == null) {
        matcher = (PackageIsDerivedMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
   * 
   */
  public static PackageIsDerivedMatcher create() {
    return new PackageIsDerivedMatcher();
  }
  
  private final static int POSITION_PACK = 0;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(PackageIsDerivedMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  private PackageIsDerivedMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return matches represented as a PackageIsDerivedMatch object.
   * 
   */
  public Collection<PackageIsDerivedMatch> getAllMatches(final Package pPack) {
    return rawGetAllMatches(new Object[]{pPack});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return a match represented as a PackageIsDerivedMatch object, or null if no match is found.
   * 
   */
  public PackageIsDerivedMatch getOneArbitraryMatch(final Package pPack) {
    return (PackageIsDerivedMatch) rawGetOneArbitraryMatch(new Object[]{pPack});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Package pPack) {
    return rawHasMatch(new Object[]{pPack});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Package pPack) {
    return rawCountMatches(new Object[]{pPack});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Package pPack, final IMatchProcessor<? super PackageIsDerivedMatch> processor) {
    rawForEachMatch(new Object[]{pPack}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Package pPack, final IMatchProcessor<? super PackageIsDerivedMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pPack}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public PackageIsDerivedMatch newMatch(final Package pPack) {
    return PackageIsDerivedMatch.newMatch(pPack);
  }

  /**
   * Retrieve the set of values that occur in matches for pack.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Package> rawAccumulateAllValuesOfpack(final Object[] parameters) {
    Set<Package> results = new HashSet<Package>();
    rawAccumulateAllValues(POSITION_PACK, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Package> getAllValuesOfpack() {
    return rawAccumulateAllValuesOfpack(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for pack.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Package> getAllValuesOfpack(final PackageIsDerivedMatch partialMatch) {
    return rawAccumulateAllValuesOfpack(partialMatch.toArray());
  }
  
  @Override
  protected PackageIsDerivedMatch tupleToMatch(final Tuple t) {
    try {
        return PackageIsDerivedMatch.newMatch((Package) t.get(POSITION_PACK));
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in tuple not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected PackageIsDerivedMatch arrayToMatch(final Object[] match) {
    try {
        return PackageIsDerivedMatch.newMatch((Package) match[POSITION_PACK]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected PackageIsDerivedMatch arrayToMatchMutable(final Object[] match) {
    try {
        return PackageIsDerivedMatch.newMutableMatch((Package) match[POSITION_PACK]);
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
  public static IQuerySpecification<PackageIsDerivedMatcher> querySpecification() {
    return PackageIsDerivedQuerySpecification.instance();
  }
}
