package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.OwnerLowerMultiplicityQuerySpecification;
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
 * Generated pattern matcher API of the com.garratix.instaschema.queries.ownerUpperMultiplicity pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
 * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
 * 
 * <p>Matches of the pattern will be represented as {@link OwnerUpperMultiplicityMatch}.
 * 
 * @see OwnerUpperMultiplicityMatch
 * @see OwnerLowerMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class OwnerUpperMultiplicityMatcher extends BaseMatcher<OwnerUpperMultiplicityMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  public static OwnerUpperMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    OwnerUpperMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
    if (matcher == null) {
        matcher = (OwnerUpperMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
   * 
   */
  public static OwnerUpperMultiplicityMatcher create() {
    return new OwnerUpperMultiplicityMatcher();
  }
  
  private final static int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
  
  private final static int POSITION_SOURCEUPPER = 1;
  
  private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(OwnerUpperMultiplicityMatcher.class);
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * @throws ViatraQueryException if an error occurs during pattern matcher creation
   * 
   */
  private OwnerUpperMultiplicityMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return matches represented as a OwnerUpperMultiplicityMatch object.
   * 
   */
  public Collection<OwnerUpperMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return a match represented as a OwnerUpperMultiplicityMatch object, or null if no match is found.
   * 
   */
  public OwnerUpperMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return (OwnerUpperMultiplicityMatch) rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper, final IMatchProcessor<? super OwnerUpperMultiplicityMatch> processor) {
    rawForEachMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper, final IMatchProcessor<? super OwnerUpperMultiplicityMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public OwnerUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return OwnerUpperMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pSourceUpper);
  }

  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
    return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final OwnerUpperMultiplicityMatch partialMatch) {
    return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pSourceUpper) {
    return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pSourceUpper});
  }

  /**
   * Retrieve the set of values that occur in matches for sourceUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfsourceUpper(final Object[] parameters) {
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(POSITION_SOURCEUPPER, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for sourceUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper() {
    return rawAccumulateAllValuesOfsourceUpper(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for sourceUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final OwnerUpperMultiplicityMatch partialMatch) {
    return rawAccumulateAllValuesOfsourceUpper(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for sourceUpper.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final InstanceSpecification pSchemaStereotypeInstance) {
    return rawAccumulateAllValuesOfsourceUpper(new Object[]{pSchemaStereotypeInstance, null});
  }
  
  @Override
  protected OwnerUpperMultiplicityMatch tupleToMatch(final Tuple t) {
    try {
        return OwnerUpperMultiplicityMatch.newMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (LiteralUnlimitedNatural) t.get(POSITION_SOURCEUPPER));
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in tuple not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected OwnerUpperMultiplicityMatch arrayToMatch(final Object[] match) {
    try {
        return OwnerUpperMultiplicityMatch.newMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
    } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
    }
  }
  
  @Override
  protected OwnerUpperMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    try {
        return OwnerUpperMultiplicityMatch.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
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
  public static IQuerySpecification<OwnerUpperMultiplicityMatcher> querySpecification() {
    return OwnerLowerMultiplicityQuerySpecification.getInstance();
  }
}
