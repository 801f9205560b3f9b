package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

/**
 * Maps a bidirectional owner multiplicity match to its message text; the factory field is not
 * read.
 */
class MultiplicityIdMapper2 implements Function {
	final OntologyAttributeMultiplicityRuleFactory2 factory;

	MultiplicityIdMapper2(OntologyAttributeMultiplicityRuleFactory2 factory) {
		this.factory = factory;
	}

	public String message(BidirectionalOwnerMultiplicityMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		return message((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
