/*
 * Returns the severity name for a BidirectionalTargetMultiplicityMatch through getSeverityName. It
 * uses the match, its constraint found via the manager's query engine, and the project, and fills
 * the message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class TargetMultiplicityNameMapper implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityNameMapper(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String label(BidirectionalTargetMultiplicityMatch it) {
		// Each call repeats the lookup.
		return ValidationMessages.getSeverityName(it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine),
				factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
