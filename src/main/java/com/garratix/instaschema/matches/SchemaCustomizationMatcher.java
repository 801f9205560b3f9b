package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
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

import com.garratix.instaschema.matchers.HasSchemaCustomizationQuerySpecification;

/**
 * Pattern matcher API of the com.garratix.instaschema.queries.hasSchemaCustomization pattern,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link SchemaCustomizationMatch}.
 * 
 * @see SchemaCustomizationMatch
 * @see HasSchemaCustomizationQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class SchemaCustomizationMatcher extends BaseMatcher<SchemaCustomizationMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  public static SchemaCustomizationMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    SchemaCustomizationMatcher matcher = engine.getExistingMatcher(querySpecification());
    // Reuses a matcher that the engine has already built for this specification. Only when there
    // is none does the engine build and register a new one. The cast relies on the specification
    // producing this matcher type.
    if (matcher == null) {
        matcher = (SchemaCustomizationMatcher)engine.getMatcher(querySpecification());
    }
    return matcher;
  }
  
  /**
   * @return an initialized matcher
   * 
   */
  public static SchemaCustomizationMatcher create() {
    // Creates a new matcher that does not go through the engine's registry.
    return new SchemaCustomizationMatcher();
  }
  
  /**
   * These indices must follow the parameter order of SchemaCustomizationMatch: element 0,
   * domainStereotypeInstance 1, domainStereotype 2, customizationStereotypeInstance 3,
   * schemaStereotypeInstance 4.
   */
  private static final int POSITION_ELEMENT = 0;
  
  private static final int POSITION_DOMAINSTEREOTYPEINSTANCE = 1;
  
  private static final int POSITION_DOMAINSTEREOTYPE = 2;
  
  private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 3;
  
  private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 4;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SchemaCustomizationMatcher.class);
  
  /**
   * Private so that callers obtain instances through on or create.
   */
  private SchemaCustomizationMatcher() {
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return matches represented as a SchemaCustomizationMatch object.
   * 
   */
  public Collection<SchemaCustomizationMatch> getAllMatches(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Array slots follow the POSITION_ order. A null argument leaves that parameter unbound, so
    // passing all nulls returns every match.
    return rawGetAllMatches(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return a match represented as a SchemaCustomizationMatch object, or null if no match is found.
   * 
   */
  public SchemaCustomizationMatch getOneArbitraryMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Returns null when nothing conforms to the bound values.
    return rawGetOneArbitraryMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
   * under any possible substitution of the unspecified parameters (if any).
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return true if the input is a valid (partial) match of the pattern.
   * 
   */
  public boolean hasMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Bound parameters must all match, and unbound (null) ones may take any value.
    return rawHasMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the number of pattern matches found.
   * 
   */
  public int countMatches(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    return rawCountMatches(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param processor the action that will process each pattern match.
   * 
   */
  public void forEachMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor<? super SchemaCustomizationMatch> processor) {
    // The processor runs once for each conforming match.
    rawForEachMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   * 
   */
  public boolean forOneArbitraryMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor<? super SchemaCustomizationMatch> processor) {
    // The processor is not invoked when nothing conforms, and the method then returns false.
    return rawForOneArbitraryMatch(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link SchemaCustomizationMatch#newEmptyMatch()} to obtain a mutable match object.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pDomainStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public SchemaCustomizationMatch newMatch(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Always returns an immutable match, so calling a setter on the result throws
    // UnsupportedOperationException.
    return SchemaCustomizationMatch.newMatch(pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
  }
  
  /**
   * Retrieve the set of values that occur in matches for element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Element> rawAccumulateAllValuesOfelement(final Object[] parameters) {
    // A HashSet removes duplicates, so an element that appears in several matches is listed once.
    Set<Element> results = new HashSet<Element>();
    rawAccumulateAllValues(POSITION_ELEMENT, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfelement() {
    // emptyArray binds nothing, so the result covers every match.
    return rawAccumulateAllValuesOfelement(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfelement(final SchemaCustomizationMatch partialMatch) {
    // The partial match's null fields act as unbound filters. Its own element value also restricts
    // the result.
    return rawAccumulateAllValuesOfelement(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for element.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Element> getAllValuesOfelement(final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Slot 0 is forced to null, so element stays unbound while the other four parameters filter.
    return rawAccumulateAllValuesOfelement(new Object[]{null, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfdomainStereotypeInstance(final Object[] parameters) {
    // The same pattern as for element, collected at position 1.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance() {
    return rawAccumulateAllValuesOfdomainStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final SchemaCustomizationMatch partialMatch) {
    return rawAccumulateAllValuesOfdomainStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfdomainStereotypeInstance(final Element pElement, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Slot 1 is forced to null, so this parameter is what gets collected while the rest filter.
    return rawAccumulateAllValuesOfdomainStereotypeInstance(new Object[]{pElement, null, pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<Stereotype> rawAccumulateAllValuesOfdomainStereotype(final Object[] parameters) {
    // Collected at position 2. Duplicates across matches are kept once.
    Set<Stereotype> results = new HashSet<Stereotype>();
    rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfdomainStereotype() {
    return rawAccumulateAllValuesOfdomainStereotype(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfdomainStereotype(final SchemaCustomizationMatch partialMatch) {
    return rawAccumulateAllValuesOfdomainStereotype(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for domainStereotype.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<Stereotype> getAllValuesOfdomainStereotype(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
    // Slot 2 is forced to null, so every domainStereotype is accepted.
    return rawAccumulateAllValuesOfdomainStereotype(new Object[]{pElement, pDomainStereotypeInstance, null, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
    // Collected at position 3. Duplicates across matches are kept once.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final SchemaCustomizationMatch partialMatch) {
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pSchemaStereotypeInstance) {
    // Slot 3 is forced to null, so the customization instance is left free.
    return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, null, pSchemaStereotypeInstance});
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
    // Collected at position 4. Duplicates across matches are kept once.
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
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final SchemaCustomizationMatch partialMatch) {
    return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Element pElement, final InstanceSpecification pDomainStereotypeInstance, final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance) {
    // Slot 4 is forced to null, so the schema instance is left free.
    return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{pElement, pDomainStereotypeInstance, pDomainStereotype, pCustomizationStereotypeInstance, null});
  }
  
  /**
   * A tuple whose slots have the wrong types is logged and yields null instead of throwing, so
   * callers must handle a null match.
   */
  @Override
  protected SchemaCustomizationMatch tupleToMatch(final Tuple t) {
    try {
    	return SchemaCustomizationMatch.newMatch((Element) t.get(POSITION_ELEMENT), (InstanceSpecification) t.get(POSITION_DOMAINSTEREOTYPEINSTANCE), (Stereotype) t.get(POSITION_DOMAINSTEREOTYPE), (InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE));
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!",e);
      return null;
    }
  }
  
  /**
   * The result is immutable. A mistyped array slot is logged and yields null.
   */
  @Override
  protected SchemaCustomizationMatch arrayToMatch(final Object[] match) {
    try {
    	return SchemaCustomizationMatch.newMatch((Element) match[POSITION_ELEMENT], (InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Stereotype) match[POSITION_DOMAINSTEREOTYPE], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * This is the same conversion, but the result is mutable so that the caller can bind parameters
   * later.
   */
  @Override
  protected SchemaCustomizationMatch arrayToMatchMutable(final Object[] match) {
    try {
    	return SchemaCustomizationMatch.newMutableMatch((Element) match[POSITION_ELEMENT], (InstanceSpecification) match[POSITION_DOMAINSTEREOTYPEINSTANCE], (Stereotype) match[POSITION_DOMAINSTEREOTYPE], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
    } catch(ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!",e);
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IQuerySpecification<SchemaCustomizationMatcher> querySpecification() {
    // The cast in on depends on this specification producing a SchemaCustomizationMatcher.
    return HasSchemaCustomizationQuerySpecification.getInstance();
  }
}
