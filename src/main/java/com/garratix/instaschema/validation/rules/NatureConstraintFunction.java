/*
 * Constraint function for the DirectedAssociationTypeError rule: a DirectedAssociationTypeMatch
 * maps to the validation rule Constraint that ValidationMessages finds in the manager's engine.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class NatureConstraintFunction implements Function {

	final NatureRuleFactory owner;

	NatureConstraintFunction(NatureRuleFactory owner) {
		this.owner = owner;
	}

	public Constraint toConstraint(final DirectedAssociationTypeMatch it) {
		return ValidationMessages.findValidationRule(it, owner.validator.queryEngine);
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; any other type throws ClassCastException.
		return toConstraint((DirectedAssociationTypeMatch) __it);
	}
}
