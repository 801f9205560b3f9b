/*
 * Gives the name string for a BidirectionalAssociationTypeErrorMatch through
 * ValidationMessages.getMessage, which uses only the match.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ErrorNameFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorNameFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public String toName(final BidirectionalAssociationTypeErrorMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; a different match type throws ClassCastException.
		return toName((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
