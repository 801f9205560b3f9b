/*
 * Writable target-upper match from newEmptyMatch and newMutableMatch, to be filled in as partial
 * matcher input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

final class MutableTargetUpperMatch extends TargetUpperMultiplicityMatch {

	MutableTargetUpperMatch(InstanceSpecification pSchemaStereotypeInstance,
			LiteralUnlimitedNatural pTargetUpper) {
		super(pSchemaStereotypeInstance, pTargetUpper);
	}

		
	@Override
	public boolean isMutable() {
		// True lets the setters assign fields and makes toImmutable return a fresh immutable copy.
		return true;
	}
	
}
