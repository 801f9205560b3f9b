/*
 * Renders the constraint message for a DependencyTargetTypeMatch: it first finds the match's
 * validation rule in the suite's engine, then formats it for the suite's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ViolationMessageFunction implements Function{
	final DependencySupplierRule owner;

	ViolationMessageFunction(DependencySupplierRule owner){
		this.owner = owner;
	}

	public String toMessage(final DependencyTargetTypeMatch it) {
		// Both the lookup and the message use owner.suite at call time, so they follow any engine
		// replacement.
		return ValidationMessages.getConstraintMessage(owner.suite.queryEngine, it, 
				ValidationMessages.findValidationRule(it, owner.suite.queryEngine), owner.suite.project);
	}

	@Override
	public Object apply(Object __it) {
		return toMessage((DependencyTargetTypeMatch) __it);
	}
}
