/*
 * Matcher for a three-slot pattern over a schema stereotype instance and a lower and an upper
 * bound literal. Callers get it through getMatcher, which reuses the engine's existing matcher
 * before asking the engine to build one. Each query method packs its arguments into an Object[] in
 * the order instance, lower, upper and hands it to an inherited raw method; a null slot leaves
 * that parameter unbound. The collect helpers gather the values found at one slot into a HashSet.
 * The hooks at the end turn engine tuples or arrays back into match objects.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TargetMultiplicitySpecification;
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
 * Pattern matcher whose matches are represented as {@link TargetMultiplicityMatch}.
 */
@SuppressWarnings("all")
public class TargetMultiplicityMatcher extends BaseMatcher<TargetMultiplicityMatch> {
  /**
   * Slot 0 of the parameter arrays, the schema stereotype instance; collectAllValues reads values
   * from this slot.
   */
  private static final int ALL_VALUES_INDEX = 0;
  
  /**
   * Slot 1, the lower bound; collectValuesWithoutFirst gathers values from here.
   */
  private static final int SKIP_FIRST_INDEX = 1;
  
  /**
   * Slot 2, the upper bound; collectValuesWithoutSecond gathers values from here.
   */
  private static final int SKIP_SECOND_INDEX = 2;
  
  private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(TargetMultiplicityMatcher.class);
  
  /**
   * Looks up the engine's existing matcher first, so repeated calls share one instance. The engine
   * builds one only when none is found. Both casts rely on the specification producing this
   * matcher type.
   */
  public static TargetMultiplicityMatcher getMatcher(final ViatraQueryEngine engine) {
    TargetMultiplicityMatcher instance = (TargetMultiplicityMatcher) engine.getExistingMatcher(querySpecification());
    if (instance == null) {
        instance = (TargetMultiplicityMatcher) engine.getMatcher(querySpecification());
    }
    return instance;
  }
  
  /**
   * Constructs an instance directly from the specification without consulting any engine.
   */
  public static TargetMultiplicityMatcher newMatcher() {
    return new TargetMultiplicityMatcher();
  }
  
  private TargetMultiplicityMatcher() {
    super(querySpecification());
  }
  
  /**
   * A null argument leaves that slot free. For example, getAllMatches(spec, null, null) returns
   * every match for spec, whatever its bounds.
   */
  public Collection getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pLower, pUpper});
  }
  
  /**
   * Returns one arbitrary match among those fitting the bound arguments, cast from the raw result.
   */
  public TargetMultiplicityMatch getOneMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return (TargetMultiplicityMatch)rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pLower, pUpper});
  }
  
  public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pLower, pUpper});
  }
  
  public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pLower, pUpper});
  }
  
  /**
   * Calls the processor once for each match that fits the bound arguments.
   */
  public void forEachMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper, final IMatchProcessor processor) {
    rawForEachMatch(new Object[]{pSchemaStereotypeInstance, pLower, pUpper}, processor);
  }
  
  /**
   * Runs the processor on at most one arbitrary match and returns the raw call's boolean result.
   */
  public boolean forOneMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper, final IMatchProcessor processor) {
    return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pLower, pUpper}, processor);
  }
  
  public TargetMultiplicityMatch createMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return TargetMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pLower, pUpper);
  }
  
  /**
   * The target set is created here and filled by the inherited accumulator, so each call returns a
   * new set.
   */
  protected Set collectAllValues(final Object[] parameters) {
    final HashSet results = new HashSet();
    rawAccumulateAllValues(ALL_VALUES_INDEX, parameters, results);
    return results;
  }
  
  /**
   * The inherited emptyArray() is passed as the parameters, so no slot constrains the collected
   * instances.
   */
  public Set getAllValues() {
    return collectAllValues(emptyArray());
  }
  
  public Set getValuesOf(final TargetMultiplicityMatch partialMatch) {
    return collectAllValues(partialMatch.toArray());
  }
  
  /**
   * Slot 0 is null so it is the free slot. Lower and upper filter the results, giving the
   * stereotype instances that carry exactly these two bounds.
   */
  public Set getValuesForBounds(final LiteralUnlimitedNatural pLower, final LiteralUnlimitedNatural pUpper) {
    return collectAllValues(new Object[]{null, pLower, pUpper});
  }
  
  protected Set collectValuesWithoutFirst(final Object[] parameters) {
    final HashSet results = new HashSet();
    rawAccumulateAllValues(SKIP_FIRST_INDEX, parameters, results);
    return results;
  }
  
  public Set getValuesWithoutFirst() {
    return collectValuesWithoutFirst(emptyArray());
  }
  
  public Set getValuesWithoutFirstOf(final TargetMultiplicityMatch partialMatch) {
    return collectValuesWithoutFirst(partialMatch.toArray());
  }
  
  /**
   * Slot 1 is left null, so this yields the lower bounds paired with the given instance and upper
   * bound.
   */
  public Set getValuesForSpecLastBound(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pUpper) {
    return collectValuesWithoutFirst(new Object[]{pSchemaStereotypeInstance, null, pUpper});
  }
  
  protected Set collectValuesWithoutSecond(final Object[] parameters) {
    final HashSet results = new HashSet();
    rawAccumulateAllValues(SKIP_SECOND_INDEX, parameters, results);
    return results;
  }
  
  public Set getValuesWithoutSecond() {
    return collectValuesWithoutSecond(emptyArray());
  }
  
  public Set getValuesWithoutSecondOf(final TargetMultiplicityMatch partialMatch) {
    return collectValuesWithoutSecond(partialMatch.toArray());
  }
  
  /**
   * Slot 2 is left null, so this yields the upper bounds paired with the given instance and lower
   * bound.
   */
  public Set getValuesForSpecFirstBound(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pLower) {
    return collectValuesWithoutSecond(new Object[]{pSchemaStereotypeInstance, pLower, null});
  }
  
  /**
   * Reads tuple positions 0 to 2 in slot order. If an element has the wrong type, the error is
   * logged and null is returned instead of throwing, so callers must handle null.
   */
  protected TargetMultiplicityMatch newMatchFromTuple(final Tuple t) {
    try {
    	return TargetMultiplicityMatch.newMatch((InstanceSpecification)t.get(0), (LiteralUnlimitedNatural)t.get(1), (LiteralUnlimitedNatural)t.get(2));
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in tuple not properly typed!",e);
    	return null;
    }
  }
  
  protected TargetMultiplicityMatch newMatchFromArray(final Object[] parameters) {
    try {
    	return TargetMultiplicityMatch.newMatch((InstanceSpecification)parameters[0], (LiteralUnlimitedNatural)parameters[1], (LiteralUnlimitedNatural)parameters[2]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * Same casts and null-on-mismatch behaviour as newMatchFromArray, but it builds the match
   * through newMutableMatch.
   */
  protected TargetMultiplicityMatch newMutableMatchFromArray(final Object[] parameters) {
    try {
    	return TargetMultiplicityMatch.newMutableMatch((InstanceSpecification)parameters[0], (LiteralUnlimitedNatural)parameters[1], (LiteralUnlimitedNatural)parameters[2]);
    } catch(ClassCastException e) {
    	LOGGER.error("Element(s) in array not properly typed!",e);
    	return null;
    }
  }
  
  /**
   * The single specification used by both getMatcher and the constructor.
   */
  public static IQuerySpecification querySpecification() {
    return TargetMultiplicitySpecification.getInstance();
  }
  
  /**
   * Conversion hooks that delegate to the factory methods above, so any typing failure surfaces
   * here as null.
   */
  protected TargetMultiplicityMatch tupleToMatch(final Tuple t) {
    return newMatchFromTuple(t);
  }
  
  protected TargetMultiplicityMatch arrayToMatchMutable(final Object[] t) {
    return newMutableMatchFromArray(t);
  }
  
  protected TargetMultiplicityMatch arrayToMatch(final Object[] t) {
    return newMatchFromArray(t);
  }
}
