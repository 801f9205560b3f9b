/*
 * Resolves the validation constraint for a BidirectionalOwnerMultiplicityMatch. It uses
 * findValidationRule and the query engine of the manager held by
 * OntologyAttributeOwnerMultiplicityRuleFactory, and the result fills that rule's constraint slot.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OwnerMultiplicityConstraintGetter
		implements Function {
	final OntologyAttributeOwnerMultiplicityRuleFactory factory;

	OwnerMultiplicityConstraintGetter(OntologyAttributeOwnerMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Constraint getConstraint(BidirectionalOwnerMultiplicityMatch it) {
		return ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a BidirectionalOwnerMultiplicityMatch throws ClassCastException
		// here.
		return getConstraint((BidirectionalOwnerMultiplicityMatch) _transTarget);
	}
}
