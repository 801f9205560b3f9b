/*
 * Selects the element that a MistypedTargetStereotypeMatch is reported on: its customization, as
 * the duplicate-ID owner getter also does. The rule's element slot receives this value.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class MistypedTargetOwnerGetter implements Function {
	final MistypedTargetStereotypeRuleFactory factory;

	MistypedTargetOwnerGetter(MistypedTargetStereotypeRuleFactory factory) {
		this.factory = factory;
	}

	public Element getOwner(MistypedTargetStereotypeMatch it) {
		return it.getCustomization();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((MistypedTargetStereotypeMatch) _transTarget);
	}
}
