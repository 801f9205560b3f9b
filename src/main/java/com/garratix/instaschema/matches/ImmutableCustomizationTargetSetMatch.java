/*
 * Holds a customizationTargetSet match, pairing a stereotype instance with a target slot, that
 * cannot be changed: isMutable answers false, so the inherited setters and set throw
 * UnsupportedOperationException. CustomizationTargetSetMatch.newMatch is the factory that builds
 * this type.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable variant of {@link CustomizationTargetSetMatch}.
 **/
final class ImmutableCustomizationTargetSetMatch extends CustomizationTargetSetMatch {
	ImmutableCustomizationTargetSetMatch(final InstanceSpecification pCustomizationStereotypeInstance,
			final Slot pTargetSlot) {
		super(pCustomizationStereotypeInstance, pTargetSlot);
	}
	
	@Override
	public boolean isMutable() {
		return false;
	}
	
	/**
	 * Since the object is already read-only, toImmutableMatch returns this object itself.
	 */
	@Override
	public IPatternMatch toImmutable() {
		return super.toImmutableMatch();
	}
	
	/**
	 * getQuerySpecification wraps any ViatraQueryException from the specification lookup in an
	 * IllegalStateException.
	 */
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
