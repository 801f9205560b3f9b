/*
 * Holds a missing-suggested-owned-type match that reports itself as mutable; the matcher's
 * arrayToMatchMutable path obtains such matches through the parent's newMutableMatch, and other
 * calls forward unchanged.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification;

final class MutableMissingSuggestedOwnedTypeMatch extends MissingSuggestedOwnedTypeMatch {

	MutableMissingSuggestedOwnedTypeMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, Stereotype pStereotype,
			com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// Any of the three values may be null; the matcher treats a null slot as an unbound
		// parameter.
		super(pClass, pStereotype, pClass1);
	}

	@Override
	public boolean isMutable() {
		return true;
	}
	
	/**
	 * Uses the parent's toImmutable so the result no longer follows edits to this object.
	 */
	@Override
	public MissingSuggestedOwnedTypeMatch toImmutable() {
		return super.toImmutable();
	}
	
	@Override
	public MissingSuggestedOwnedTypeQuerySpecification specification() {
		return super.specification();
	}
}
