/*
 * Maps a DirectedAssociationOwnerMultiplicityErrorMatch to its ValidationMessages.getMessage text,
 * so the result depends on the match alone.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ElementIdMapper implements Function {
	final OntologyAttributeMultiplicityExtraRuleProvider mainGroup;

	ElementIdMapper(OntologyAttributeMultiplicityExtraRuleProvider mainGroup) {
		this.mainGroup = mainGroup;
	}

	public String message(DirectedAssociationOwnerMultiplicityErrorMatch match) {
		return ValidationMessages.getMessage(match);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any other argument type fails this cast with ClassCastException.
		return message((DirectedAssociationOwnerMultiplicityErrorMatch) _transTarget);
	}
}
