/*
 * Holds a missing-suggested-owned-type match of two classes and a stereotype that reports itself
 * as not mutable; toImmutable and specification are passed through unchanged to the parent.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification;

final class ImmutableMissingSuggestedOwnedTypeMatch extends MissingSuggestedOwnedTypeMatch {

	ImmutableMissingSuggestedOwnedTypeMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass, Stereotype pStereotype,
			com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pClass1) {
		// Argument order matches the matcher's tuple layout: first class at index 0, stereotype at
		// 1, second class at 2.
		super(pClass, pStereotype, pClass1);
	}

	@Override
	public boolean isMutable() {
		return false;
	}
	
	/**
	 * Delegates to the parent's toImmutable to obtain the immutable form.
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
