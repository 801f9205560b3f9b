package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.StereotypeCustomizationQuerySpecification;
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
 * Pattern matcher over stereotype, class and instance specification triples,
 * providing pattern-specific query methods.
 * 
 * <p>Matches of the pattern will be represented as {@link StereotypeCustomizationMatch}.
 * 
 * @see StereotypeCustomizationMatch
 * @see StereotypeCustomizationQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class StereotypeCustomizationMatcher extends BaseMatcher<StereotypeCustomizationMatch> {
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   */
  public static StereotypeCustomizationMatcher getInstance(final ViatraQueryEngine engine) {
    // Reuse the matcher already registered for this query in the engine, so repeated calls share
    // one matcher and its cached match set.
    StereotypeCustomizationMatcher rawmatcher = (StereotypeCustomizationMatcher) engine.getExistingMatcher(querySpecification());
    if (rawmatcher == null) {
      // Only when the engine has none is it asked to build one. The cast holds because
      // querySpecification() is typed to this matcher class.
      rawmatcher = (StereotypeCustomizationMatcher) engine.getMatcher(querySpecification());
    }
    // A matcher the engine built here is found by getExistingMatcher on later calls, so it is
    // built only once per engine.
    return rawmatcher;
  }
  
  /**
   * Indices of variables in a pattern tuple.
   */
  private static final int STEREOTYPE_INDEX = 0;
  
  /**
   * Positions in every parameter array and tuple of this pattern: stereotype at 0, class at 1,
   * instance at 2. The arrays built in the query methods must keep this order.
   */
  private static final int CLASS_INDEX = 1;
  
  /**
   * Third and last position; every array passed to the raw queries holds exactly these three
   * entries.
   */
  private static final int INSTANCE_INDEX = 2;
  
  /**
   * Reports tuples or arrays whose elements cannot be cast to the pattern's parameter types.
   */
  private static final Logger logger = ViatraQueryLoggingUtil.getLogger(StereotypeCustomizationMatcher.class);
  
  /**
   * Constructs a new instance of the pattern matcher.
   */
  public static StereotypeCustomizationMatcher create() {
    // Builds a fresh matcher directly rather than looking one up in an engine with getInstance.
    return new StereotypeCustomizationMatcher();
  }
  
  /**
   * Private, so instances come only from create() or from the engine through getInstance.
   */
  private StereotypeCustomizationMatcher() {
    // Binds this matcher to the one specification instance, the same key getInstance uses in the
    // engine.
    super(querySpecification());
  }
  
  /**
   * Returns all matches of the pattern.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   */
  public Collection<StereotypeCustomizationMatch> getAllMatches(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // A null entry leaves that position unbound. The array order must follow the index constants,
    // or values land on the wrong parameter.
    return rawGetAllMatches(new Object[]{pStereotype, pClass, pInstance});
  }
  
  /**
   * Returns an arbitrarily chosen match of the pattern.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   */
  public StereotypeCustomizationMatch getOneMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // Which match is returned when several fit is unspecified, so callers must not rely on getting
    // the same one twice.
    return rawGetOneArbitraryMatch(new Object[]{pStereotype, pClass, pInstance});
  }
  
  /**
   * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match.
   * 
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   * @return true if there is at least one match with the given parameter values.
   * 
   */
  public boolean hasMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // Any subset of the three values may be null. With all three null, this asks whether the
    // pattern has any match at all.
    return rawHasMatch(new Object[]{pStereotype, pClass, pInstance});
  }
  
  /**
   * Returns the number of all matches of the pattern.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   */
  public int countMatches(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // Counts matches consistent with the bound values. Unbound (null) positions may take any
    // value.
    return rawCountMatches(new Object[]{pStereotype, pClass, pInstance});
  }
  
  /**
   * Executes the given processor on each match of the pattern.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   * @param processor the action that will process each pattern match.
   */
  public void forEachMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance, final IMatchProcessor<? super StereotypeCustomizationMatch> processor) {
    // The processor runs once per match consistent with the bound values, and not at all when none
    // fit.
    rawForEachMatch(new Object[]{pStereotype, pClass, pInstance}, processor);
  }
  
  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern.
   * Neither determinism nor randomness of selection is guaranteed.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   * @param processor the action that will process the selected match.
   * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
   */
  public boolean forOneArbitraryMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance, final IMatchProcessor<? super StereotypeCustomizationMatch> processor) {
    // The return value tells whether the processor ran; false means no match fit the bound values.
    return rawForOneArbitraryMatch(new Object[]{pStereotype, pClass, pInstance}, processor);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable.
   * @param pStereotype the fixed value of the stereotype parameter, or null if not bound.
   * @param pClass the fixed value of the class parameter, or null if not bound.
   * @param pInstance the fixed value of the instance specification parameter, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public StereotypeCustomizationMatch newMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // Only creates an immutable match object; it does not consult the engine and need not be a
    // real match.
    return StereotypeCustomizationMatch.newImmutable(pStereotype, pClass, pInstance);
  }
  
  /**
   * Overloads the public getStereotypes(StereotypeCustomizationMatch), so a call with a bare null
   * literal is ambiguous and does not compile. The array lists stereotype, class, instance, with
   * null for a free position.
   */
  protected Set<Stereotype> getStereotypes(final Object[] parameters) {
    Set<Stereotype> results = new HashSet<Stereotype>();
    // Gathers the stereotype position from every match consistent with the bound parameters. The
    // HashSet collapses duplicates, so two matches sharing one stereotype yield one entry.
    rawAccumulateAllValues(STEREOTYPE_INDEX, parameters, results);
    // Empty set, never null, when no match fits.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype.
   */
  public Set<Stereotype> getAllStereotypes() {
    // emptyArray leaves every position unbound, so this returns every stereotype occurring in any
    // match.
    return getStereotypes(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype.
   */
  public Set<Stereotype> getStereotypes(final StereotypeCustomizationMatch partialMatch) {
    // The partial match's own stereotype field, if set, also restricts the result.
    return getStereotypes(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for stereotype.
   */
  public Set<Stereotype> getStereotypesByClassAndInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, final InstanceSpecification pInstance) {
    // Null at the stereotype position marks it as the value being collected; the other two
    // positions constrain it.
    return getStereotypes(new Object[]{null, pClass, pInstance});
  }
  
  /**
   * Same overload situation as getStereotypes: a bare null argument is ambiguous between the two
   * getClasses methods.
   */
  protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final Object[] parameters) {
    Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
    // Same accumulation as for stereotypes, taken at position 1.
    rawAccumulateAllValues(CLASS_INDEX, parameters, results);
    // Empty set when no match fits.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for the class parameter.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllClasses() {
    // All positions unbound: every class that occurs in any match.
    return getClasses(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the class parameter.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final StereotypeCustomizationMatch partialMatch) {
    // The array must follow the index order for the partial match's fields to reach the right
    // positions; its own class field, if set, also restricts the result.
    return getClasses(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for the class parameter.
   */
  public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClassesByStereotypeAndInstance(final Stereotype pStereotype, final InstanceSpecification pInstance) {
    // Null in the middle position leaves the class free while stereotype and instance filter the
    // matches.
    return getClasses(new Object[]{pStereotype, null, pInstance});
  }
  
  /**
   * Same overload situation: a bare null argument is ambiguous between the two getInstances
   * methods.
   */
  protected Set<InstanceSpecification> getInstances(final Object[] parameters) {
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Same accumulation, taken at position 2.
    rawAccumulateAllValues(INSTANCE_INDEX, parameters, results);
    // Empty set when no match fits.
    return results;
  }
  
  /**
   * Retrieve the set of values that occur in matches for instance.
   */
  public Set<InstanceSpecification> getAllInstances() {
    // All positions unbound: every instance specification that occurs in any match.
    return getInstances(emptyArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for instance.
   */
  public Set<InstanceSpecification> getInstances(final StereotypeCustomizationMatch partialMatch) {
    // Its own instance field, if set, also restricts the result to that value.
    return getInstances(partialMatch.toArray());
  }
  
  /**
   * Retrieve the set of values that occur in matches for instance.
   */
  public Set<InstanceSpecification> getInstancesByStereotypeAndClass(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass) {
    // Null in the last position leaves the instance free while stereotype and class filter the
    // matches.
    return getInstances(new Object[]{pStereotype, pClass, null});
  }
  
  @Override
  protected StereotypeCustomizationMatch tupleToMatch(final Tuple t) {
    // Engine result tuples become immutable matches here, in stereotype, class, instance order.
    try {
      // The casts follow the index order. A mistyped element is logged and yields null instead of
      // an exception, so callers of this conversion must tolerate null.
      return StereotypeCustomizationMatch.newImmutable((Stereotype) t.get(STEREOTYPE_INDEX), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(CLASS_INDEX), (InstanceSpecification) t.get(INSTANCE_INDEX));
    } catch(ClassCastException e) {
      logger.error("Element(s) in tuple not properly typed!",e);
      // A mistyped tuple gives null rather than an exception.
      return null;
    }
  }
  
  @Override
  protected StereotypeCustomizationMatch arrayToMatch(final Object[] match) {
    // Immutable form, used for ordinary results built from arrays.
    try {
      // Same conversion as from a tuple, reading a plain array by the same indices.
      return StereotypeCustomizationMatch.newImmutable((Stereotype) match[STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[CLASS_INDEX], (InstanceSpecification) match[INSTANCE_INDEX]);
    } catch(ClassCastException e) {
      logger.error("Element(s) in array not properly typed!",e);
      // A mistyped array gives null rather than an exception.
      return null;
    }
  }
  
  @Override
  protected StereotypeCustomizationMatch arrayToMatchMutable(final Object[] match) {
    try {
      // Mutable variant, used where the match fields may later be filled in or changed.
      return StereotypeCustomizationMatch.newMutableMatch((Stereotype) match[STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[CLASS_INDEX], (InstanceSpecification) match[INSTANCE_INDEX]);
    } catch(ClassCastException e) {
      logger.error("Element(s) in array not properly typed!",e);
      // Null on a cast failure, as in the immutable conversions.
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static IQuerySpecification<StereotypeCustomizationMatcher> querySpecification() {
    // Always the same specification instance, which lets getInstance find a matcher already built
    // for it.
    return StereotypeCustomizationQuerySpecification.getInstance();
  }
}
