/*
 * Produces the name string for a DirectedAssociationTargetMultiplicityErrorMatch by calling
 * ValidationMessages.getMessage with the match alone. No engine or project is involved. The
 * builder passes the result to addAnnotation as the name argument.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OntologyAttributeMultiplicityAltNameFunction implements Function<DirectedAssociationTargetMultiplicityErrorMatch, String> {

	final OntologyAttributeMultiplicityAltRuleProvider owner;

	OntologyAttributeMultiplicityAltNameFunction(final OntologyAttributeMultiplicityAltRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getName(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		String _message = ValidationMessages.getMessage(it);
		return _message;
	}

	@Override
	public String apply(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		return getName(it);
	}
}
