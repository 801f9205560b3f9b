package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.SourceMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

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
 * Pattern matcher API of the com.garratix.instaschema.queries.getSchemaCustomizationSourceMultiplicityData pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link SourceMultiplicityMatch}.
 * 
 * @see SourceMultiplicityMatch
 * 
 */
public class SourceMultiplicityMatcher extends BaseMatcher<SourceMultiplicityMatch> {
  /**
   * Index into the parameter array; must agree with the parameterNames order of
   * SourceMultiplicityMatch.
   */
  private static final int POSITION_SCHEMA_STEREOTYPE_INSTANCE = 0;
  
  /**
   * Index of sourceLower in the parameter and tuple arrays.
   */
  private static final int POSITION_SOURCE_LOWER = 1;
  
  /**
   * Index of sourceUpper in the parameter and tuple arrays.
   */
  private static final int POSITION_SOURCE_UPPER = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SourceMultiplicityMatcher.class);
      
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static SourceMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    SourceMultiplicityMatcher matcher = (SourceMultiplicityMatcher)engine.getExistingMatcher(querySpecification());
    // Reuses a matcher already registered in the engine before asking the engine to create one.
    if (matcher == null) {
      // The cast holds only if the engine builds matchers of this class for this specification.
      matcher = (SourceMultiplicityMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * Creates a new matcher instance that is not yet attached to an engine.
   */
  public static SourceMultiplicityMatcher create() {
    return new SourceMultiplicityMatcher();
  }
  
  /**
   * Private so matchers come only from on or create, which share the same specification.
   */
  private SourceMultiplicityMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches that agree with the given parameter values; null values are unbound.
   */
  public Collection<SourceMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    // Array order must follow the POSITION_ constants; null slots are treated as unbound.
    return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
  }
  
  /**
   * Returns one arbitrary match that agrees with the given parameter values; null values are unbound.
   */
  public SourceMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    // Returns null when no match agrees with the bound values.
    return (SourceMultiplicityMatch) rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
  }
  
  /**
   * Tells whether any match agrees with the given parameter values; null values are unbound.
   */
  public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
  }
  
  /**
   * Counts the matches that agree with the given parameter values; null values are unbound.
   */
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
  }
  
  /**
   * Runs the processor on each match that agrees with the given parameter values; null values are unbound.
   */
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper, final IMatchProcessor<? super SourceMultiplicityMatch> processor) {
    rawForEachMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper}, processor);
  }
  
  /**
   * Runs the processor on one arbitrary match that agrees with the given parameter values, if there is one.
   * 
   * @return true if a match was processed
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper, final IMatchProcessor<? super SourceMultiplicityMatch> processor) {
    return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper}, processor);
  }
  
  /**
   * Returns a new immutable (partial) match with the given parameter values.
   */
  public SourceMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    return SourceMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
  }
  
  /**
   * Indexer for schemaStereotypeInstance parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param parameters the parameter values of the partial match, null where unbound.
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
    // A set, so values that occur in several matches are returned once.
    final Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_SCHEMA_STEREOTYPE_INSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Indexer for schemaStereotypeInstance parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
    // With no bound parameters, every value at this position among all matches is collected.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
  }
  
  /**
   * Indexer for schemaStereotypeInstance parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param partialMatch the partial match whose bound values restrict the result.
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final SourceMultiplicityMatch partialMatch) {
    // Null fields of the partial match leave their positions unbound.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Indexer for schemaStereotypeInstance parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param pSourceLower the value of sourceLower, or null to match anything.
   * @param pSourceUpper the value of sourceUpper, or null to match anything.
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    // The queried position itself is left null so it is not used as a filter.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pSourceLower, pSourceUpper});
  }
  
  /**
   * Indexer for sourceLower parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param parameters the parameter values of the partial match, null where unbound.
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfsourceLower(final Object[] parameters) {
    final Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(POSITION_SOURCE_LOWER, parameters, results);
    return results;
  }
  
  /**
   * Indexer for sourceLower parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower() {
    return rawAccumulateAllValuesOfsourceLower(emptyArray());
  }
  
  /**
   * Indexer for sourceLower parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param partialMatch the partial match whose bound values restrict the result.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower(final SourceMultiplicityMatch partialMatch) {
    return rawAccumulateAllValuesOfsourceLower(partialMatch.toArray());
  }
  
  /**
   * Indexer for sourceLower parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param pSchemaStereotypeInstance the value of schemaStereotypeInstance, or null to match anything.
   * @param pSourceUpper the value of sourceUpper, or null to match anything.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    // Position 1 stays null because its values are the ones being collected.
    return rawAccumulateAllValuesOfsourceLower(new Object[]{pSchemaStereotypeInstance, null, pSourceUpper});
  }
  
  /**
   * Indexer for sourceUpper parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param parameters the parameter values of the partial match, null where unbound.
   * 
   */
  protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfsourceUpper(final Object[] parameters) {
    final Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    rawAccumulateAllValues(POSITION_SOURCE_UPPER, parameters, results);
    return results;
  }
  
  /**
   * Indexer for sourceUpper parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper() {
    return rawAccumulateAllValuesOfsourceUpper(emptyArray());
  }
  
  /**
   * Indexer for sourceUpper parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param partialMatch the partial match whose bound values restrict the result.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final SourceMultiplicityMatch partialMatch) {
    return rawAccumulateAllValuesOfsourceUpper(partialMatch.toArray());
  }
  
  /**
   * Indexer for sourceUpper parameter of pattern getSchemaCustomizationSourceMultiplicityData.
   * 
   * @param pSchemaStereotypeInstance the value of schemaStereotypeInstance, or null to match anything.
   * @param pSourceLower the value of sourceLower, or null to match anything.
   * 
   */
  public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Position 2 stays null because its values are the ones being collected.
    return rawAccumulateAllValuesOfsourceUpper(new Object[]{pSchemaStereotypeInstance, pSourceLower, null});
  }
  
  protected SourceMultiplicityMatch tupleToTypedMatch(final Tuple t) {
    try {
      // Tuple positions follow the same order as the POSITION_ constants and parameterNames.
      return SourceMultiplicityMatch.newMatch((InstanceSpecification) t.get(0), (LiteralUnlimitedNatural) t.get(1), (LiteralUnlimitedNatural) t.get(2));
    } catch(ClassCastException e) {
      // A mistyped element is logged and null is returned instead of throwing, so callers must
      // handle a null match.
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  protected SourceMultiplicityMatch arrayToTypedMatch(final Object[] match) {
    try {
      // The array needs at least three elements; a shorter one throws
      // ArrayIndexOutOfBoundsException, which is not caught.
      return SourceMultiplicityMatch.newMatch((InstanceSpecification) match[0], (LiteralUnlimitedNatural) match[1], (LiteralUnlimitedNatural) match[2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  protected SourceMultiplicityMatch arrayToTypedMutableMatch(final Object[] match) {
    try {
      // Gives a mutable match, so the caller can still change its fields before using it as a
      // filter.
      return SourceMultiplicityMatch.newMutableMatch((InstanceSpecification) match[0], (LiteralUnlimitedNatural) match[1], (LiteralUnlimitedNatural) match[2]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static IQuerySpecification querySpecification() {
    // Must be the same specification the match classes compare against in equals, or matches from
    // this matcher will not compare equal to them.
    return SourceMultiplicityQuerySpecification.getInstance();
  }
  
  @Override
  protected SourceMultiplicityMatch tupleToMatch(final Tuple t) {
    return tupleToTypedMatch(t);
  }
  
  @Override
  protected SourceMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    return arrayToTypedMutableMatch(match);
  }
  
  @Override
  protected SourceMultiplicityMatch arrayToMatch(final Object[] match) {
    return arrayToTypedMatch(match);
  }
}
