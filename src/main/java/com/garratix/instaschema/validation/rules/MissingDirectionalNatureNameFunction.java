/*
 * Produces the name string for each DirectionalNatureMatch by calling
 * ValidationMessages.getMessage with the match alone. No query engine or project is passed. The
 * builder hands the result to addAnnotation as the name argument.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class MissingDirectionalNatureNameFunction implements Function<DirectionalNatureMatch, String> {

	final MissingDirectionalNatureRuleProvider owner;

	MissingDirectionalNatureNameFunction(final MissingDirectionalNatureRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getName(final DirectionalNatureMatch it) {
		String _message = ValidationMessages.getMessage(it);
		return _message;
	}

	@Override
	public String apply(final DirectionalNatureMatch it) {
		return getName(it);
	}
}
