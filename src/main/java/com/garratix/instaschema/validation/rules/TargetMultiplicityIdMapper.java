/*
 * Maps a BidirectionalTargetMultiplicityMatch to ValidationMessages.getMessage(match), which the
 * target multiplicity rule puts in its name slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class TargetMultiplicityIdMapper implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityIdMapper(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String message(BidirectionalTargetMultiplicityMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Only BidirectionalTargetMultiplicityMatch arguments pass this cast.
		return message((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
