package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.StereotypeCustomizationWithSchemaQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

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
 * Pattern matcher of the com.garratix.instaschema.queries.stereotypeCustomizationWithSchema pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link StereotypeCustomizationWithSchemaMatch}.
 * 
 * @see StereotypeCustomizationWithSchemaMatch
 * @see StereotypeCustomizationWithSchemaQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class StereotypeCustomizationWithSchemaMatcher extends BaseMatcher<StereotypeCustomizationWithSchemaMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static StereotypeCustomizationWithSchemaMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuse the matcher already registered for this query in the engine, so callers share one
    // matcher and its cached matches.
    StereotypeCustomizationWithSchemaMatcher rawmatcher = (StereotypeCustomizationWithSchemaMatcher) engine.getExistingMatcher(querySpecification());
    if (rawmatcher == null) {
      // Built only when absent. The cast holds because querySpecification() is typed to this
      // matcher class.
      rawmatcher = (StereotypeCustomizationWithSchemaMatcher) engine.getMatcher(querySpecification());
    }
    return rawmatcher;
  }
  
  /**
   * Indices of variables in a pattern tuple.
   */
  private static final int STEREOTYPE_INDEX = 0;
  
  /**
   * Tuple positions: domain stereotype at 0, customization instance at 1, schema instance at 2.
   * These match the parameter-name order of the match class.
   */
  private static final int CUSTOMIZATION_INDEX = 1;
  
  private static final int SCHEMA_INDEX = 2;
  
  /**
   * Reports elements that fail the casts during conversion.
   */
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(StereotypeCustomizationWithSchemaMatcher.class);
  
  /**
   * Constructs a new instance of the pattern matcher.
   */
  public static StereotypeCustomizationWithSchemaMatcher create() {
    // Builds a fresh matcher directly rather than looking one up in an engine with getInstance.
    return new StereotypeCustomizationWithSchemaMatcher();
  }
  
  /**
   * Private, so instances come only from create() or from the engine.
   */
  private StereotypeCustomizationWithSchemaMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   */
  public Collection<StereotypeCustomizationWithSchemaMatch> getAllMatches(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // Null entries leave positions unbound. The array order must follow the index constants.
    return rawGetAllMatches(new Object[]{pStereotype, pCustomization, pSchema});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   */
  public StereotypeCustomizationWithSchemaMatch getOneMatch(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // Which match is returned when several fit is unspecified.
    return rawGetOneArbitraryMatch(new Object[]{pStereotype, pCustomization, pSchema});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match.
   * 
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return true if there is at least one match with the given parameter values.
   * 
   */
  public boolean hasMatch(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // With all three values null, this asks whether the pattern has any match at all.
    return rawHasMatch(new Object[]{pStereotype, pCustomization, pSchema});
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   */
  public int countMatches(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // Unbound (null) positions may take any value in the counted matches.
    return rawCountMatches(new Object[]{pStereotype, pCustomization, pSchema});
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatch(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema, final IMatchProcessor<? super StereotypeCustomizationWithSchemaMatch> processor) {
    // The processor runs once per fitting match, and not at all when none fit.
    rawForEachMatch(new Object[]{pStereotype, pCustomization, pSchema}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneArbitraryMatch(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema, final IMatchProcessor<? super StereotypeCustomizationWithSchemaMatch> processor) {
    // False means no match fit the bound values and the processor did not run.
    return rawForOneArbitraryMatch(new Object[]{pStereotype, pCustomization, pSchema}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link StereotypeCustomizationWithSchemaMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchema the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public StereotypeCustomizationWithSchemaMatch newMatch(final Stereotype pStereotype, final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // Only creates an immutable match object; the engine is not consulted.
    return StereotypeCustomizationWithSchemaMatch.newMatch(pStereotype, pCustomization, pSchema);
  }
  
  protected Set<Stereotype> getStereotypes(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    // Collects the domain stereotype from every fitting match. The set keeps each value once, even
    // when several matches share it.
    rawAccumulateAllValues(STEREOTYPE_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   */
  public Set<Stereotype> getAllStereotypes() {
    // All positions unbound: every domain stereotype that occurs in any match.
    return getStereotypes(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   */
  public Set<Stereotype> getStereotypes(final StereotypeCustomizationWithSchemaMatch partialMatch) {
    return getStereotypes(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   */
  public Set<Stereotype> getStereotypesByInstances(final InstanceSpecification pCustomization, final InstanceSpecification pSchema) {
    // Null at the first position marks the stereotype as the value being collected.
    return getStereotypes(new Object[]{null, pCustomization, pSchema});
  }
  
  protected Set<InstanceSpecification> getCustomizationInstances(final Object[] parameters) {
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Collects position 1. Both instance positions hold InstanceSpecification, so the index alone
    // picks customization over schema.
    rawAccumulateAllValues(CUSTOMIZATION_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   */
  public Set<InstanceSpecification> getAllCustomizationInstances() {
    return getCustomizationInstances(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   */
  public Set<InstanceSpecification> getCustomizationInstances(final StereotypeCustomizationWithSchemaMatch partialMatch) {
    return getCustomizationInstances(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   */
  public Set<InstanceSpecification> getCustomizationInstancesByStereotypeAndSchema(final Stereotype pStereotype, final InstanceSpecification pSchema) {
    // Null in the middle leaves the customization instance free.
    return getCustomizationInstances(new Object[]{pStereotype, null, pSchema});
  }
  
  protected Set<InstanceSpecification> getSchemaInstances(final Object[] parameters) {
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Collects position 2, the schema instance.
    rawAccumulateAllValues(SCHEMA_INDEX, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   */
  public Set<InstanceSpecification> getAllSchemaInstances() {
    return getSchemaInstances(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   */
  public Set<InstanceSpecification> getSchemaInstances(final StereotypeCustomizationWithSchemaMatch partialMatch) {
    return getSchemaInstances(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   */
  public Set<InstanceSpecification> getSchemaInstancesByStereotypeAndCustomization(final Stereotype pStereotype, final InstanceSpecification pCustomization) {
    // Null in the last position leaves the schema instance free.
    return getSchemaInstances(new Object[]{pStereotype, pCustomization, null});
  }
  
  @Override
  protected StereotypeCustomizationWithSchemaMatch tupleToMatch(final Tuple t) {
    try {
      // A mistyped element is logged and yields null instead of an exception, so callers of this
      // conversion must tolerate null.
      return StereotypeCustomizationWithSchemaMatch.newMatch((Stereotype) t.get(STEREOTYPE_INDEX), (InstanceSpecification) t.get(CUSTOMIZATION_INDEX), (InstanceSpecification) t.get(SCHEMA_INDEX));
    } catch(ClassCastException e) {
      logger.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected StereotypeCustomizationWithSchemaMatch arrayToMatch(final Object[] match) {
    try {
      // Same conversion from a plain array, using the same indices.
      return StereotypeCustomizationWithSchemaMatch.newMatch((Stereotype) match[STEREOTYPE_INDEX], (InstanceSpecification) match[CUSTOMIZATION_INDEX], (InstanceSpecification) match[SCHEMA_INDEX]);
    } catch(ClassCastException e) {
      logger.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  @Override
  protected StereotypeCustomizationWithSchemaMatch arrayToMatchMutable(final Object[] match) {
    try {
      // Mutable variant, whose fields may later be filled in.
      return StereotypeCustomizationWithSchemaMatch.newMutableMatch((Stereotype) match[STEREOTYPE_INDEX], (InstanceSpecification) match[CUSTOMIZATION_INDEX], (InstanceSpecification) match[SCHEMA_INDEX]);
    } catch(ClassCastException e) {
      logger.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static IQuerySpecification<StereotypeCustomizationWithSchemaMatcher> querySpecification() {
    // Always the same specification instance, which lets getInstance find an existing matcher.
    return StereotypeCustomizationWithSchemaQuerySpecification.getInstance();
  }
}
