/*
 * Resolves the validation Constraint for each DirectedAssociationOwnerMultiplicityErrorMatch
 * through ValidationMessages.findValidationRule. It uses the query engine of the manager reached
 * through the owning rule provider. This function fills the constraint slot of the rule built by
 * OntologyAttributeMultiplicityExtraRuleProvider, and its result goes to addAnnotation when a
 * match appears or is updated.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityExtraConstraintFunction
		implements Function<DirectedAssociationOwnerMultiplicityErrorMatch, Constraint> {

	final OntologyAttributeMultiplicityExtraRuleProvider owner;

	OntologyAttributeMultiplicityExtraConstraintFunction(final OntologyAttributeMultiplicityExtraRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Constraint getConstraint(final DirectedAssociationOwnerMultiplicityErrorMatch it) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		return _findValidationRule;
	}

	@Override
	public Constraint apply(final DirectedAssociationOwnerMultiplicityErrorMatch it) {
		return getConstraint(it);
	}
}
