/*
 * Builds the description for a MistypedTargetStereotypeMatch. It finds the match's constraint,
 * then calls getConstraintMessage with the engine, the match, that constraint and the manager's
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class MistypedTargetMessageMapper
		implements Function {
	final MistypedTargetStereotypeRuleFactory factory;

	MistypedTargetMessageMapper(MistypedTargetStereotypeRuleFactory factory) {
		this.factory = factory;
	}

	public String describe(MistypedTargetStereotypeMatch it) {
		// The constraint lookup is repeated on every call, as in the other functions of this rule.
		return ValidationMessages.getConstraintMessage(factory.ruleSet.queryEngine, it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine), factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((MistypedTargetStereotypeMatch) _transTarget);
	}
}
