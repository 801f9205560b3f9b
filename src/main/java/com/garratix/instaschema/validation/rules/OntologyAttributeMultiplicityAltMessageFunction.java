/*
 * Produces the string passed as the message argument of addAnnotation for a
 * DirectedAssociationTargetMultiplicityErrorMatch. The match's Constraint is looked up first
 * through the manager's query engine. Then ValidationMessages.getSeverityName receives the match,
 * that constraint and the manager's project, so the value returned is a severity name.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityAltMessageFunction implements Function<DirectedAssociationTargetMultiplicityErrorMatch, String> {

	final OntologyAttributeMultiplicityAltRuleProvider owner;

	OntologyAttributeMultiplicityAltMessageFunction(final OntologyAttributeMultiplicityAltRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getMessage(final DirectedAssociationTargetMultiplicityErrorMatch it) {

		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		final Constraint constraint = _findValidationRule;
		// The severity depends on the constraint found just above, so the constraint lookup has to
		// run first.
		String _severityName = ValidationMessages.getSeverityName(it, constraint, this.owner.owner.project);
		return _severityName;
	}

	@Override
	public String apply(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		return getMessage(it);
	}
}
