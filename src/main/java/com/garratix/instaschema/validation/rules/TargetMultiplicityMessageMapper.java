/*
 * Builds the description for a BidirectionalTargetMultiplicityMatch. findValidationRule finds the
 * constraint, then getConstraintMessage combines the engine, match, constraint and manager
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class TargetMultiplicityMessageMapper
		implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityMessageMapper(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String describe(BidirectionalTargetMultiplicityMatch it) {
		// The constraint lookup is redone per call rather than shared with the constraint getter,
		// so each description costs one more engine query.
		return ValidationMessages.getConstraintMessage(factory.ruleSet.queryEngine, it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine), factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
