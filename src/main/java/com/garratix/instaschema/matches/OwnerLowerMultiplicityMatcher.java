package com.garratix.instaschema.matches;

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
 * Generated pattern matcher API of the com.garratix.instaschema.queries.ownerLowerMultiplicity pattern,
 * providing pattern-specific query methods.
 * 
 * <p>
 * Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
 * 
 * <p>
 * Matches of the pattern will be represented as {@link OwnerLowerMultiplicityMatch}.
 * 
 * <p>
 * The pattern matcher provides a {@link #newMatch(InstanceSpecification, LiteralUnlimitedNatural)} method to manually create matches of
 * this pattern.
 * 
 * @see OwnerLowerMultiplicityMatch
 * @see com.garratix.instaschema.matchers.OwnerLowerMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public class OwnerLowerMultiplicityMatcher extends BaseMatcher<OwnerLowerMultiplicityMatch> {
  /**
   * The parameter index of the variable <code>ownerLowerMultiplicity.schemaStereotypeInstance</code> in the corresponding match set.
   */
  private static final int SPECIFICATION_INDEX = 0;

  /**
   * The parameter index of the variable <code>ownerLowerMultiplicity.sourceLower</code> in the corresponding match set.
   */
  private static final int NATURAL_INDEX = 1;

  /**
   * Pattern-specific static logger instance.
   */
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(OwnerLowerMultiplicityMatcher.class);

  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine. If the pattern matcher is already
   * constructed in the engine, only a light-weight reference is returned.
   * 
   * @param engine
   *          the existing VIATRA Query engine in which this matcher will be created.
   */
  public static OwnerLowerMultiplicityMatcher on(final ViatraQueryEngine engine) {
    // check if matcher already exists
    OwnerLowerMultiplicityMatcher matcher = (OwnerLowerMultiplicityMatcher) engine.getExistingMatcher(querySpecification());
    // Only build a matcher through getMatcher when the engine has none for this specification.
    if (matcher == null) {
      matcher = (OwnerLowerMultiplicityMatcher) engine.getMatcher(querySpecification());
    }
    // The cast assumes OwnerLowerMultiplicityQuerySpecification produces matchers of this class.
    return matcher;
  }

  /**
   * Creates a new pattern matcher instance.
   * 
   * @return an initialized matcher
   */
  public static OwnerLowerMultiplicityMatcher create() {
    // This matcher is not registered with any engine.
    return new OwnerLowerMultiplicityMatcher();
  }

  private OwnerLowerMultiplicityMatcher() {
    // Ties this matcher to the OwnerLowerMultiplicityQuerySpecification singleton.
    super(querySpecification());
  }

  /**
   * Returns all matches of the pattern when specifying the given parameters.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public Collection<OwnerLowerMultiplicityMatch> findAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Slot 0 is schemaStereotypeInstance and slot 1 is sourceLower; null leaves a slot unbound.
    return rawGetAllMatches(new Object[] {pSchemaStereotypeInstance, pSourceLower });
  }

  /**
   * Returns an arbitrary match of the pattern when specifying the given parameters. See
   * {@link #findAllMatches(InstanceSpecification, LiteralUnlimitedNatural)} if all matches should be returned.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public OwnerLowerMultiplicityMatch findOneMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Returns one arbitrary match for the given bindings; which one is not fixed.
    return (OwnerLowerMultiplicityMatch) rawGetOneArbitraryMatch(new Object[] {pSchemaStereotypeInstance, pSourceLower });
  }

  /**
   * Indicates if the pattern has at least one match, given the initial bindings.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public boolean matchExists(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // All nulls asks whether the pattern has any match.
    return rawHasMatch(new Object[] {pSchemaStereotypeInstance, pSourceLower });
  }

  /**
   * Returns the number of all matches of the pattern when specifying the given parameters.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Counts matches that agree with every non-null argument.
    return rawCountMatches(new Object[] {pSchemaStereotypeInstance, pSourceLower });
  }

  /**
   * Executes the given processor on each match of the pattern, given the initial bindings.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final IMatchProcessor<? super OwnerLowerMultiplicityMatch> processor) {
    // The processor runs once per fitting match, and not at all when none fit.
    rawForEachMatch(new Object[] {pSchemaStereotypeInstance, pSourceLower }, processor);

  }

  /**
   * Executes the given processor on an arbitrarily chosen match of the pattern, given the initial bindings.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   */
  public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final IMatchProcessor<? super OwnerLowerMultiplicityMatch> processor) {
    // The returned boolean tells whether a match was found and processed.
    return rawForOneArbitraryMatch(new Object[] {pSchemaStereotypeInstance, pSourceLower }, processor);

  }

  /**
   * Returns a new (partial) match. This can be used e.g. to call the matcher with a partial match.
   * <p>
   * The returned match will be immutable. Use {@link OwnerLowerMultiplicityMatch#newEmptyMatch()} to obtain a mutable match object.
   * 
   * @param pSchemaStereotypeInstance
   * @param pSourceLower
   * @return the (partial) match object.
   * 
   */
  public OwnerLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Builds an immutable match without asking the engine.
    return OwnerLowerMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pSourceLower);
  }

  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<InstanceSpecification> collectSpecifications(final Object[] parameters) {
    // HashSet removes repeated values across matches.
    Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
    // Reads slot 0 of each fitting match.
    rawAccumulateAllValues(SPECIFICATION_INDEX, parameters, results);
    return results;
  }

  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> allSpecifications() {
    // No bindings, so this gathers values from every match.
    return collectSpecifications(emptyArray());
  }

  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> specificationsOf(final OwnerLowerMultiplicityMatch partialMatch) {
    // The partial match's toArray order supplies the bindings.
    return collectSpecifications(partialMatch.toArray());
  }

  /**
   * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<InstanceSpecification> specificationsFor(final LiteralUnlimitedNatural pSourceLower) {
    // Slot 0 is left null because it is the value being collected.
    return collectSpecifications(new Object[] {null, pSourceLower });
  }

  /**
   * Retrieve the set of values that occur in matches for sourceLower.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  protected Set<LiteralUnlimitedNatural> collectNaturals(final Object[] parameters) {
    // HashSet removes repeated LiteralUnlimitedNatural values.
    Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
    // Reads slot 1 of each fitting match.
    rawAccumulateAllValues(NATURAL_INDEX, parameters, results);
    return results;
  }

  /**
   * Retrieve the set of values that occur in matches for sourceLower.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> allNaturals() {
    // No bindings, so this gathers values from every match.
    return collectNaturals(emptyArray());
  }

  /**
   * Retrieve the set of values that occur in matches for sourceLower.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> naturalsOf(final OwnerLowerMultiplicityMatch partialMatch) {
    // The partial match's fields become the bindings.
    return collectNaturals(partialMatch.toArray());
  }

  /**
   * Retrieve the set of values that occur in matches for sourceLower.
   * 
   * @return the Set of all values or empty set if there are no matches
   * 
   */
  public Set<LiteralUnlimitedNatural> naturalsFor(final InstanceSpecification pSchemaStereotypeInstance) {
    // Slot 1 is left null because it is the value being collected.
    return collectNaturals(new Object[] {pSchemaStereotypeInstance, null });
  }

  @Override
  protected OwnerLowerMultiplicityMatch tupleToMatch(final Tuple t) {
    try {
      // A slot of the wrong type throws ClassCastException, which is logged below.
      return OwnerLowerMultiplicityMatch.newMatch((InstanceSpecification) t.get(SPECIFICATION_INDEX), (LiteralUnlimitedNatural) t.get(NATURAL_INDEX));
    } catch (ClassCastException e) {
      LOGGER.error("Element(s) in tuple not properly typed!", e);
      // Callers must allow for a null match when the tuple is badly typed.
      return null;
    }
  }

  @Override
  protected OwnerLowerMultiplicityMatch arrayToMatch(final Object[] match) {
    try {
      // Immutable counterpart of arrayToMatchMutable.
      return OwnerLowerMultiplicityMatch.newMatch((InstanceSpecification) match[SPECIFICATION_INDEX], (LiteralUnlimitedNatural) match[NATURAL_INDEX]);
    } catch (ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!", e);
      return null;
    }
  }

  @Override
  protected OwnerLowerMultiplicityMatch arrayToMatchMutable(final Object[] match) {
    try {
      // Uses newMutableMatch so the result accepts later changes.
      return OwnerLowerMultiplicityMatch.newMutableMatch((InstanceSpecification) match[SPECIFICATION_INDEX], (LiteralUnlimitedNatural) match[NATURAL_INDEX]);
    } catch (ClassCastException e) {
      LOGGER.error("Element(s) in array not properly typed!", e);
      return null;
    }
  }

  /**
   * @return the query specification of this pattern
   * 
   */
  public static IQuerySpecification querySpecification() {
    // OwnerLowerMultiplicityMatch.querySpecification() uses the same singleton, so the two stay
    // aligned.
    return com.garratix.instaschema.matchers.OwnerLowerMultiplicityQuerySpecification.instance();
  }

}
