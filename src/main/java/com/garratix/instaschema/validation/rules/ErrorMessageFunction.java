/*
 * Gives the severity name for a BidirectionalAssociationTypeErrorMatch from its validation rule
 * and the manager's project; AssociationTypeRuleFactoryB feeds it to the builder's message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ErrorMessageFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorMessageFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public String toMessage(final BidirectionalAssociationTypeErrorMatch it) {
		// The string is the severity name, whatever the method is called; a new rule lookup runs
		// on every call.
		return ValidationMessages.getSeverityName(it, 
				ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine), this.owner.validator.project);
	}

	@Override
	public Object apply(Object __it) {
		return toMessage((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
