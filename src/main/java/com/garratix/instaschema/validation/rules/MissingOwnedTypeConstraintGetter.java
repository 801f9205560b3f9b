/*
 * Finds the validation constraint for a MissingSuggestedOwnedTypeMatch through findValidationRule
 * and the query engine of the manager behind MissingOwnedTypeRuleFactory. That factory installs it
 * as the rule's constraint function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class MissingOwnedTypeConstraintGetter
		implements Function {
	final MissingOwnedTypeRuleFactory factory;

	MissingOwnedTypeConstraintGetter(MissingOwnedTypeRuleFactory factory) {
		this.factory = factory;
	}

	public Constraint getConstraint(MissingSuggestedOwnedTypeMatch it) {
		return ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a MissingSuggestedOwnedTypeMatch fails this cast.
		return getConstraint((MissingSuggestedOwnedTypeMatch) _transTarget);
	}
}
