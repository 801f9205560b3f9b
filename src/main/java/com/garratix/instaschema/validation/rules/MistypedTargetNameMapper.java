/*
 * Returns the severity name for a MistypedTargetStereotypeMatch from getSeverityName. It uses the
 * constraint found for the match and the manager's project, and the rule puts this string in its
 * message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class MistypedTargetNameMapper implements Function {
	final MistypedTargetStereotypeRuleFactory factory;

	MistypedTargetNameMapper(MistypedTargetStereotypeRuleFactory factory) {
		this.factory = factory;
	}

	public String label(MistypedTargetStereotypeMatch it) {
		// Each call repeats the constraint lookup.
		return ValidationMessages.getSeverityName(it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine),
				factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((MistypedTargetStereotypeMatch) _transTarget);
	}
}
