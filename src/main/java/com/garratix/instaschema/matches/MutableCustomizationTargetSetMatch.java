/*
 * Holds an editable customizationTargetSet match: isMutable answers true, so set and the two
 * setters store new values instead of throwing. newEmptyMatch starts it with both fields null, and
 * newMutableMatch with given values, for filling in partial matcher input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of {@link CustomizationTargetSetMatch}.
 **/
final class MutableCustomizationTargetSetMatch extends CustomizationTargetSetMatch {
	MutableCustomizationTargetSetMatch(final InstanceSpecification pCustomizationStereotypeInstance,
			final Slot pTargetSlot) {
		super(pCustomizationStereotypeInstance, pTargetSlot);
	}
	
	@Override
	public boolean isMutable() {
		return true;
	}
	
	/**
	 * Copies the current stereotype instance and slot into a new immutable match through newMatch.
	 */
	@Override
	public IPatternMatch toImmutable() {
		return super.toImmutableMatch();
	}
	
	/**
	 * Any ViatraQueryException from the lookup surfaces as an IllegalStateException.
	 */
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
