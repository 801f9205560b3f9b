/*
 * Resolves the validation Constraint for each InvalidContainmentMatch through
 * ValidationMessages.findValidationRule. It uses the query engine of the manager reached through
 * the owning rule provider. The builder passes the result to addAnnotation.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityConstraintFunction implements Function<InvalidContainmentMatch, Constraint> {

	

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityConstraintFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Constraint getConstraint(final InvalidContainmentMatch it) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		return _findValidationRule;
	}

	@Override
	public Constraint apply(final InvalidContainmentMatch it) {
		return getConstraint(it);
	}
}
