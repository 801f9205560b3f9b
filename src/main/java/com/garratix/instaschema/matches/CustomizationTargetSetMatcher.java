/*
 * Gives typed access to the matches of the customization-target-set query, where each match pairs
 * an InstanceSpecification with a Slot. Each typed method packs its arguments into a two-element
 * array, in the order fixed by the index constants, and passes it to the inherited raw methods; a
 * null entry leaves that parameter unbound. The value getters collect one column of the matching
 * rows into a new HashSet. The fromTuple and fromArray methods turn engine rows back into match
 * objects.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationTargetSetSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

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

public class CustomizationTargetSetMatcher extends BaseMatcher<CustomizationTargetSetMatch> {
	/**
	 * These are the positions of the two parameters in every array and tuple, and they must agree
	 * with the parameter order of the query specification.
	 */
	private static final int SPECIFICATION_INDEX = 0;
	
	private static final int SLOT_INDEX = 1;
	
	private static final Logger LOGGER = ViatraQueryLoggingUtil
				.getLogger(CustomizationTargetSetMatcher.class);
	
	public static CustomizationTargetSetMatcher getInstance(final ViatraQueryEngine engine) {
		// Reuses the matcher this engine already holds for the specification, and asks the engine
		// to build one only when none exists.
		CustomizationTargetSetMatcher instance = (CustomizationTargetSetMatcher) engine.getExistingMatcher(getQuerySpecification());
		if(instance == null) {
			instance = (CustomizationTargetSetMatcher) engine.getMatcher(getQuerySpecification());
		}
		return instance;
	}
	
	/**
	 * Builds a matcher through the private constructor, without going through an engine.
	 */
	public static CustomizationTargetSetMatcher create() {
		return new CustomizationTargetSetMatcher();
	}
	
	private CustomizationTargetSetMatcher() {
		super(getQuerySpecification());
	}
	
	public Collection getAllMatches(final InstanceSpecification pSpecification, final Slot pSlot) {
		// A null argument matches any value in that position, so passing (spec, null) returns
		// every match of that specification.
		return rawGetAllMatches(new Object[] {pSpecification, pSlot});
	}
	
	public CustomizationTargetSetMatch getOneArbitraryMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
		return (CustomizationTargetSetMatch)rawGetOneArbitraryMatch(new Object[] {pSpecification, pSlot});
	}
	
	public boolean hasMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
		return rawHasMatch(new Object[] {pSpecification, pSlot});
	}
	
	public int countMatches(final InstanceSpecification pSpecification, final Slot pSlot) {
		return rawCountMatches(new Object[] {pSpecification, pSlot});
	}
	
	public void forEachMatch(final InstanceSpecification pSpecification, final Slot pSlot, final IMatchProcessor processor) {
		rawForEachMatch(new Object[] {pSpecification, pSlot}, processor);
	}
	
	public boolean forOneArbitraryMatch(final InstanceSpecification pSpecification, final Slot pSlot, final IMatchProcessor processor) {
		return rawForOneArbitraryMatch(new Object[] {pSpecification, pSlot}, processor);
	}
	
	public CustomizationTargetSetMatch newMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
		return CustomizationTargetSetMatch.newMatch(pSpecification, pSlot);
	}
	
	protected Set getSpecificationValues(final Object[] parameters) {
		// Builds a new set on each call, so a specification found in several matching rows appears
		// only once.
		Set results = new HashSet();
		rawAccumulateAllValues(SPECIFICATION_INDEX, parameters, results);
		return results;
	}
	
	public Set getSpecificationValues() {
		// Leaves both parameters unbound, so every specification that appears in any match is
		// returned.
		return getSpecificationValues(emptyArray());
	}
	
	public Set getSpecificationValuesOf(final CustomizationTargetSetMatch parameterSupplier) {
		// Binds both positions from the given match, so the result holds at most that match's own
		// specification.
		return getSpecificationValues(parameterSupplier.toArray());
	}
	
	public Set getSpecificationValuesForSlot(final Slot pSlot) {
		// For example, {null, slot} yields each specification that is matched together with that
		// slot.
		return getSpecificationValues(new Object[] {null, pSlot});
	}
	
	protected Set getSlotValues(final Object[] parameters) {
		Set results = new HashSet();
		rawAccumulateAllValues(SLOT_INDEX, parameters, results);
		return results;
	}
	
	public Set getSlotValues() {
		return getSlotValues(emptyArray());
	}
	
	public Set getSlotValuesOf(final CustomizationTargetSetMatch parameterSupplier) {
		return getSlotValues(parameterSupplier.toArray());
	}
	
	public Set getSlotValuesForSpecification(final InstanceSpecification pSpecification) {
		return getSlotValues(new Object[] {pSpecification, null});
	}
	
	protected CustomizationTargetSetMatch fromTuple(final Tuple t) {
		try {
			return CustomizationTargetSetMatch.newMatch((InstanceSpecification)t.get(SPECIFICATION_INDEX), (Slot)t.get(SLOT_INDEX));
		} catch(ClassCastException e) {
			// A row whose entries have the wrong types is logged and becomes null, so the caller
			// gets null instead of an exception.
			LOGGER.error("Element(s) in tuple not properly typed!",e);
			return null;
		}
	}
	
	protected CustomizationTargetSetMatch fromArray(final Object[] array) {
		try {
			return CustomizationTargetSetMatch.newMatch((InstanceSpecification)array[SPECIFICATION_INDEX], (Slot)array[SLOT_INDEX]);
		} catch(ClassCastException e) {
			LOGGER.error("Element(s) in array not properly typed!",e);
			return null;
		}
	}
	
	protected CustomizationTargetSetMatch fromMutableArray(final Object[] array) {
		try {
			return CustomizationTargetSetMatch.newMutableMatch((InstanceSpecification)array[SPECIFICATION_INDEX], (Slot)array[SLOT_INDEX]);
		} catch(ClassCastException e) {
			LOGGER.error("Element(s) in array not properly typed!",e);
			return null;
		}
	}
	
	public static IQuerySpecification getQuerySpecification() {
		return CustomizationTargetSetSpecification.instance();
	}
	
	/**
	 * These three hooks delegate to the from methods, so the inherited raw methods can build
	 * matches of this type.
	 */
	protected CustomizationTargetSetMatch tupleToMatch(final Tuple t) {
		return fromTuple(t);
	}
	
	protected CustomizationTargetSetMatch arrayToMatchMutable(final Object[] array) {
		return fromMutableArray(array);
	}
	
	protected CustomizationTargetSetMatch arrayToMatch(final Object[] array) {
		return fromArray(array);
	}
}
