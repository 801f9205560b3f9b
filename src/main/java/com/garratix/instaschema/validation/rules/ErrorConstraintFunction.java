/*
 * Constraint function of the BidirectionalAssociationTypeError rule: each
 * BidirectionalAssociationTypeErrorMatch maps to the validation rule Constraint that
 * ValidationMessages finds in the manager's current engine.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalAssociationTypeErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class ErrorConstraintFunction implements Function {

	final AssociationTypeRuleFactoryB owner;

	ErrorConstraintFunction(AssociationTypeRuleFactoryB owner) {
		this.owner = owner;
	}

	public Constraint toConstraint(final BidirectionalAssociationTypeErrorMatch it) {
		return  ValidationMessages.findValidationRule(it, this.owner.validator.queryEngine);
	}

	@Override
	public Object apply(Object __it) {
		// The raw Function forces this cast, so any other argument type throws ClassCastException.
		return toConstraint((BidirectionalAssociationTypeErrorMatch) __it);
	}
}
