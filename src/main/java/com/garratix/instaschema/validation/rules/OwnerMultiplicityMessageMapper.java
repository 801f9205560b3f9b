/*
 * Builds the description text for a BidirectionalOwnerMultiplicityMatch. It finds the match's
 * constraint, then hands the engine, match, constraint and project to getConstraintMessage.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OwnerMultiplicityMessageMapper
		implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityMessageMapper(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String describe(BidirectionalOwnerMultiplicityMatch it) {
		// The lookup runs again here even though the constraint getter makes the same call, and
		// nothing is cached between the two.
		return ValidationMessages.getConstraintMessage(factory.ruleSet.queryEngine, it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine), factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
