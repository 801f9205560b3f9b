/*
 * Gives the severity name of a DirectedAssociationOwnerMultiplicityErrorMatch through
 * getSeverityName. It passes the match, the constraint that findValidationRule finds for it, and
 * the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ElementLabelMapper implements Function {
	final OntologyAttributeMultiplicityExtraRuleProvider mainGroup;

	ElementLabelMapper(OntologyAttributeMultiplicityExtraRuleProvider mainGroup) {
		this.mainGroup = mainGroup;
	}

	public String label(DirectedAssociationOwnerMultiplicityErrorMatch match) {
		// Both the engine and the project come from mainGroup.owner, so that owner must be set
		// before the first call.
		return ValidationMessages.getSeverityName(match,
				ValidationMessages.findValidationRule(match, this.mainGroup.owner.queryEngine),
				this.mainGroup.owner.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return label((DirectedAssociationOwnerMultiplicityErrorMatch) _transTarget);
	}
}
