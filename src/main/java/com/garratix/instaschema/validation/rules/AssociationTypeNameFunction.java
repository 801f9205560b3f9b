/*
 * Gives the name string for a DependencySourceTypeErrorMatch via ValidationMessages.getMessage,
 * which needs only the match and no engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class AssociationTypeNameFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeNameFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public String toName(final DependencySourceTypeErrorMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; a different match type throws ClassCastException.
		return toName((DependencySourceTypeErrorMatch) __it);
	}
}
