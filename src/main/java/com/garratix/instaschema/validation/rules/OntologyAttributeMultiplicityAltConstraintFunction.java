/*
 * Resolves the validation Constraint behind each DirectedAssociationTargetMultiplicityErrorMatch.
 * It calls ValidationMessages.findValidationRule with the query engine of the manager reached
 * through the owning rule provider. The builder calls this function when a match is created or
 * revalidated and passes its result to the reporter's addAnnotation.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityAltConstraintFunction implements Function<DirectedAssociationTargetMultiplicityErrorMatch, Constraint> {

	

	final OntologyAttributeMultiplicityAltRuleProvider owner;

	OntologyAttributeMultiplicityAltConstraintFunction(final OntologyAttributeMultiplicityAltRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Constraint getConstraint(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		return _findValidationRule;
	}

	@Override
	public Constraint apply(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		return getConstraint(it);
	}
}
