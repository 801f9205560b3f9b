/*
 * Gives the severity name of a BidirectionalOwnerMultiplicityMatch via getSeverityName, from the
 * match, its looked-up constraint and the manager's project. The owner rule shows this in its
 * message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class OwnerMultiplicityNameMapper implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityNameMapper(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public String label(BidirectionalOwnerMultiplicityMatch it) {
		// Each call repeats the constraint lookup.
		return ValidationMessages.getSeverityName(it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine),
				factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
