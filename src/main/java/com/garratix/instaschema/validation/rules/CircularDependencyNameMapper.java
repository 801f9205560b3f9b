/*
 * Gives the severity name for a dependency match. getSeverityName computes it from the match, the
 * match's constraint found through the manager's query engine, and the manager's project. The rule
 * places this string in its message slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class CircularDependencyNameMapper implements Function {
	final CircularDependencyErrorRuleFactory factory;

	CircularDependencyNameMapper(CircularDependencyErrorRuleFactory factory) {
		this.factory = factory;
	}

	public String label(DependencyMatch it) {
		// The constraint lookup repeats the one the constraint getter does, once per call.
		return ValidationMessages.getSeverityName(it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine),
				factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((DependencyMatch) _transTarget);
	}
}
