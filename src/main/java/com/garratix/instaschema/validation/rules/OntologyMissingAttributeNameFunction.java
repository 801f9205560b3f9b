/*
 * Produces the name string for a MissingAttributeTagValueMatch by calling
 * ValidationMessages.getMessage with the match alone. The builder passes the result to
 * addAnnotation as the name argument. No query engine or project is used.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OntologyMissingAttributeNameFunction implements Function<MissingAttributeTagValueMatch, String> {

	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeNameFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getName(final MissingAttributeTagValueMatch it) {
		String _message = ValidationMessages.getMessage(it);
		return _message;
	}

	@Override
	public String apply(final MissingAttributeTagValueMatch it) {
		return getName(it);
	}
}
