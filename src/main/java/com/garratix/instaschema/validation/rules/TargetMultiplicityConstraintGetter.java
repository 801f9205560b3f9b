/*
 * Resolves the constraint for a BidirectionalTargetMultiplicityMatch through findValidationRule
 * and the query engine of the manager held by OntologyAttributeTargetMultiplicityRuleFactory. The
 * result is installed as that rule's constraint function.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class TargetMultiplicityConstraintGetter
		implements Function {
	final OntologyAttributeTargetMultiplicityRuleFactory factory;

	TargetMultiplicityConstraintGetter(OntologyAttributeTargetMultiplicityRuleFactory factory) {
		this.factory = factory;
	}

	public Constraint getConstraint(BidirectionalTargetMultiplicityMatch it) {
		return ValidationMessages.findValidationRule(it, factory.ruleSet.queryEngine);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a BidirectionalTargetMultiplicityMatch fails this cast with
		// ClassCastException.
		return getConstraint((BidirectionalTargetMultiplicityMatch) _transTarget);
	}
}
