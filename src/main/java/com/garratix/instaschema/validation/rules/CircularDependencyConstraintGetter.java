/*
 * Resolves the validation constraint for a dependency match. It calls
 * ValidationMessages.findValidationRule with the query engine, which it reaches through the
 * factory's manager. The circular dependency rule uses it as its constraint function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class CircularDependencyConstraintGetter
		implements Function {
	final CircularDependencyErrorRuleFactory factory;

	CircularDependencyConstraintGetter(CircularDependencyErrorRuleFactory factory) {
		this.factory = factory;
	}

	public Constraint getConstraint(DependencyMatch it) {
		return ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine);
	}

	@Override
	public Object apply(Object _transTarget) {
		// The raw Function type lets the builder pass plain objects, so anything other than a
		// DependencyMatch fails this cast with ClassCastException.
		return getConstraint((DependencyMatch) _transTarget);
	}
}
