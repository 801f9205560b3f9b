/*
 * Maps a BidirectionalOwnerMultiplicityMatch to its ValidationMessages.getMessage text, which the
 * owner multiplicity rule uses for its name slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OwnerMultiplicityIdMapper implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityIdMapper(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String message(BidirectionalOwnerMultiplicityMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Only BidirectionalOwnerMultiplicityMatch arguments pass this cast.
		return message((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
