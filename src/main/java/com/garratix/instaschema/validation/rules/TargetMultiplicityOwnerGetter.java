/*
 * Returns the element that a BidirectionalTargetMultiplicityMatch is reported on: its elem value,
 * not its target role. The target multiplicity rule receives this as its element function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class TargetMultiplicityOwnerGetter implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityOwnerGetter(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Element getOwner(BidirectionalTargetMultiplicityMatch it) {
		// The value is passed through with no null check.
		return it.getElem();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
