/*
 * Selects the element that a MissingTargetStereotypeMatch is reported on: its customization,
 * rather than an elem value as in the dependency and multiplicity owner getters.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class DuplicateIdOwnerGetter implements Function {
	final MissingTargetStereotypeRuleProvider context;

	DuplicateIdOwnerGetter(MissingTargetStereotypeRuleProvider context) {
		this.context = context;
	}

	public Element getOwner(MissingTargetStereotypeMatch it) {
		// The result is passed through with no null check.
		return it.getCustomization();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((MissingTargetStereotypeMatch) _transTarget);
	}
}
