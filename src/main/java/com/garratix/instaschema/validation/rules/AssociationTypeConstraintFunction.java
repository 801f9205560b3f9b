/*
 * Maps each DependencySourceTypeErrorMatch to the validation rule Constraint that
 * ValidationMessages finds for it in the manager's current query engine;
 * AssociationTypeRuleFactory installs this as the rule's constraint function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class AssociationTypeConstraintFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeConstraintFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public Constraint toConstraint(final DependencySourceTypeErrorMatch it) {
		return ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine);
	}

	@Override
	public Object apply(Object __it) {
		// The raw Function signature forces this cast, so any argument other than a
		// DependencySourceTypeErrorMatch throws ClassCastException.
		return toConstraint((DependencySourceTypeErrorMatch) __it);
	}
}
