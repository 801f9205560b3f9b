/*
 * Builds the description for a BidirectionalAssociationTypeErrorMatch: it looks up the match's
 * validation rule Constraint, then has ValidationMessages render that constraint's message for the
 * manager's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ErrorDetailFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorDetailFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public String toDetail(final BidirectionalAssociationTypeErrorMatch it) {
		// The rule lookup is repeated here because the function sees only the match, not the
		// constraint function's result.
		return ValidationMessages.getConstraintMessage(
				this.owner.validator.queryEngine, it, 
				ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine), this.owner.validator.project);
	}

	@Override
	public Object apply(Object __it) {
		return toDetail((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
