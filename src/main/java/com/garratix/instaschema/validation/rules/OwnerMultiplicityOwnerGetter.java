/*
 * Returns the element that a BidirectionalOwnerMultiplicityMatch is reported on, its elem value,
 * which the owner multiplicity rule receives as its element function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class OwnerMultiplicityOwnerGetter implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityOwnerGetter(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Element getOwner(BidirectionalOwnerMultiplicityMatch it) {
		// The value is passed through as is, with no null check.
		return it.getElem();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
