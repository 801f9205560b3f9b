/*
 * Returns the severity name for a MissingTargetStereotypeMatch from getSeverityName. It passes the
 * match, the match's constraint found through the query engine, and the project; the engine and
 * project both come through context.context.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class DuplicateIdNameMapper implements Function {
	final MissingTargetStereotypeRuleProvider context;

	DuplicateIdNameMapper(MissingTargetStereotypeRuleProvider context) {
		this.context = context;
	}

	public String label(MissingTargetStereotypeMatch it) {
		// Each call repeats the constraint lookup.
		return ValidationMessages.getSeverityName(it,
				ValidationMessages.findValidationRule(it, context.context.queryEngine), context.context.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((MissingTargetStereotypeMatch) _transTarget);
	}
}
