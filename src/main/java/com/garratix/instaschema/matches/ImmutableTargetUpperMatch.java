/*
 * Read-only target-upper match that newMatch creates, including for the matcher's tuple and array
 * results.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

final class ImmutableTargetUpperMatch extends TargetUpperMultiplicityMatch {

	ImmutableTargetUpperMatch(InstanceSpecification pSchemaStereotypeInstance,
			LiteralUnlimitedNatural pTargetUpper) {
		super(pSchemaStereotypeInstance, pTargetUpper);
	}
	
	@Override
	public boolean isMutable() {
		// False makes the base setters throw UnsupportedOperationException and toImmutable return
		// this same object.
		return false;
	}

}
