package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TargetUpperMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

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
 * Pattern matcher API of the com.garratix.instaschema.queries.targetUpperMultiplicity pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #getOneArbitraryMatch(TargetUpperMultiplicityMatch)},
 * e.g. in conjunction with {@link TargetUpperMultiplicityMatcher#on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link TargetUpperMultiplicityMatch}.
 * 
 * @see TargetUpperMultiplicityMatch
 * @see TargetUpperMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class TargetUpperMultiplicityMatcher extends BaseMatcher<TargetUpperMultiplicityMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * The match set will be incrementally refreshed upon updates from this engine.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  public static TargetUpperMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    TargetUpperMultiplicityMatcher matcher = (TargetUpperMultiplicityMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses a matcher the engine already built for this specification; otherwise the engine
    // builds and registers one.
    if (matcher == null) {
      matcher = (TargetUpperMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return a new matcher instance that is not attached to an engine.
   * 
   */
  public static TargetUpperMultiplicityMatcher create() {
    // Not attached to any engine, so it cannot read matches from a model the way a matcher from on
    // does.
    return new TargetUpperMultiplicityMatcher();
  }
  
  /**
   * Indexing variables for result binding.
   */
  private static final int INSTANCESPECIFICATION_INDEX = 0;
  
  /**
   * Both indexes must follow the parameter order of the match class's toArray and PARAMETER_NAMES.
   */
  private static final int LITERALUNLIMITEDNATURAL_INDEX = 1;
  
  private TargetUpperMultiplicityMatcher() {
    // Every instance is bound to the single specification that querySpecification returns.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return matches represented as a TargetUpperMultiplicityMatch object.
   * 
   */
  public Collection<TargetUpperMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    // A null argument leaves that parameter free; passing both as null returns every match.
    return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return a match represented as a TargetUpperMultiplicityMatch object, or null if no match is found.
   * 
   */
  public TargetUpperMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    // Returns null when nothing matches the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    // Both arguments null counts every match of the pattern.
    return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper, final IMatchProcessor<? super TargetUpperMultiplicityMatch> processor) {
    rawForEachMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper, final IMatchProcessor<? super TargetUpperMultiplicityMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link TargetUpperMultiplicityMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public TargetUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    return TargetUpperMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pTargetUpper);
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
    // A HashSet drops duplicates: one instance taking part in several matches shows up once.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(INSTANCESPECIFICATION_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
    // An empty array binds no parameter, so values are gathered from every match.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final TargetUpperMultiplicityMatch partialMatch) {
    // Null fields of the partial match stay unbound; bound fields restrict the matches that are
    // scanned.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pTargetUpper) {
    // Position 0 is left null because it is the parameter being collected.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pTargetUpper});
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOftargetUpper(final Object[] parameters) {
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(LITERALUNLIMITEDNATURAL_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for targetUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper() {
    return rawAccumulateAllValuesOftargetUpper(emptyArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final TargetUpperMultiplicityMatch partialMatch) {
    return rawAccumulateAllValuesOftargetUpper(partialMatch.toArray());
  }
  
  /**
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final InstanceSpecification pSchemaStereotypeInstance) {
    // Position 1 is left null because targetUpper is the parameter being collected.
    return rawAccumulateAllValuesOftargetUpper(new Object[]{pSchemaStereotypeInstance, null});
  }
  
  @Override
  protected TargetUpperMultiplicityMatch tupleToMatch(final Tuple t) {
    try {
    	// Matches built from engine results are always immutable.
    	return TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) t.get(INSTANCESPECIFICATION_INDEX), (LiteralUnlimitedNatural) t.get(LITERALUNLIMITEDNATURAL_INDEX));
    } catch(ClassCastException e) {
    	// A wrongly typed tuple yields null rather than an exception, so callers must cope with
    	// null results.
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected TargetUpperMultiplicityMatch arrayToMatch(final Object[] match) {
    try {
    	// Expects an array of at least two elements; a shorter one throws
    	// ArrayIndexOutOfBoundsException, which is not caught here.
    	return TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) match[INSTANCESPECIFICATION_INDEX], (LiteralUnlimitedNatural) match[LITERALUNLIMITEDNATURAL_INDEX]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
    
  }
  
  @Override
  protected TargetUpperMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    try {
    	// Same conversion as arrayToMatch, but the result stays mutable so the caller can still
    	// change its fields.
    	return TargetUpperMultiplicityMatch.newMutableMatch((InstanceSpecification) match[INSTANCESPECIFICATION_INDEX], (LiteralUnlimitedNatural) match[LITERALUNLIMITEDNATURAL_INDEX]);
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
  public static IQuerySpecification<TargetUpperMultiplicityMatcher> querySpecification() {
    // Each call returns the same shared specification instance that both the constructor and on
    // rely on.
    return TargetUpperMultiplicityQuerySpecification.getInstance();
  }
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(TargetUpperMultiplicityMatcher.class);
}
