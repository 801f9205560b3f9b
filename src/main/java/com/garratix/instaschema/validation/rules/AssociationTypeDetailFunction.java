/*
 * Produces the description text for a DependencySourceTypeErrorMatch by looking up its validation
 * rule Constraint and then asking ValidationMessages for that constraint's message in the
 * manager's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class AssociationTypeDetailFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeDetailFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public String toDetail(final DependencySourceTypeErrorMatch it) {
		// The rule is looked up again here because each function receives only the match, not the
		// constraint function's result.
		return ValidationMessages.getConstraintMessage(owner.validator.queryEngine, it, 
				ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine), this.owner.validator.project);
	}

	@Override
	public Object apply(Object __it) {
		return toDetail((DependencySourceTypeErrorMatch) __it);
	}
}
