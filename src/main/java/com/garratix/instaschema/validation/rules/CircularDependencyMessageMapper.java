/*
 * Builds the description text for a dependency match. It first finds the match's constraint with
 * findValidationRule, then passes the engine, match, constraint and project to
 * getConstraintMessage.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class CircularDependencyMessageMapper
		implements Function {
	final CircularDependencyErrorRuleFactory factory;

	CircularDependencyMessageMapper(CircularDependencyErrorRuleFactory factory) {
		this.factory = factory;
	}

	public String describe(DependencyMatch it) {
		// The constraint is looked up again on every call; nothing is cached here or shared with
		// the constraint getter.
		return ValidationMessages.getConstraintMessage(factory.ruleSet.queryEngine, it,
				ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine), factory.ruleSet.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((DependencyMatch) _transTarget);
	}
}
