/*
 * Gives the severity name for a DependencySourceTypeErrorMatch, which ValidationMessages derives
 * from the match's validation rule and the manager's project; the factory plugs it into the
 * builder's message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class AssociationTypeMessageFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeMessageFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public String toMessage(final DependencySourceTypeErrorMatch it) {
		// The returned string is the severity name, whatever the method is called, because that is
		// what setMessageFunction receives.
		return ValidationMessages.getSeverityName(it, ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine), this.owner.validator.project);
	}

	@Override
	public Object apply(Object __it) {
		return toMessage((DependencySourceTypeErrorMatch) __it);
	}
}
