/*
 * Produces the name string for an InvalidContainmentMatch by calling ValidationMessages.getMessage
 * with the match alone. The result reaches addAnnotation as the name argument. No engine or
 * project is needed for this.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OntologyAttributeMultiplicityNameFunction implements Function<InvalidContainmentMatch, String> {

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityNameFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getName(final InvalidContainmentMatch it) {
		String _message = ValidationMessages.getMessage(it);
		return _message;
	}

	@Override
	public String apply(final InvalidContainmentMatch it) {
		return getName(it);
	}
}
