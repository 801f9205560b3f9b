/*
 * Produces the description for a MissingTargetStereotypeMatch. findValidationRule supplies the
 * constraint, and getConstraintMessage formats it together with the match and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class DuplicateIdMessageMapper implements Function {
	final MissingTargetStereotypeRuleProvider context;

	DuplicateIdMessageMapper(MissingTargetStereotypeRuleProvider context) {
		this.context = context;
	}

	public String describe(MissingTargetStereotypeMatch it) {
		// The engine and project are read through two hops, the provider's context field and then
		// that object's fields, so both hops must be non-null before the first call.
		return ValidationMessages.getConstraintMessage(context.context.queryEngine, it,
				ValidationMessages.findValidationRule(it, context.context.queryEngine), context.context.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((MissingTargetStereotypeMatch) _transTarget);
	}
}
