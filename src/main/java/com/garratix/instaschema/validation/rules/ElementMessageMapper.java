/*
 * Builds the description of a DirectedAssociationOwnerMultiplicityErrorMatch. findValidationRule
 * finds its constraint using mainGroup.owner's query engine, then getConstraintMessage combines
 * the engine, match, constraint and the owner's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ElementMessageMapper implements Function {
	final OntologyAttributeMultiplicityExtraRuleProvider mainGroup;

	ElementMessageMapper(OntologyAttributeMultiplicityExtraRuleProvider mainGroup) {
		this.mainGroup = mainGroup;
	}

	public String describe(DirectedAssociationOwnerMultiplicityErrorMatch match) {
		// The engine is read twice, once for the lookup and once for the message, and both reads
		// come from the same owner.
		return ValidationMessages.getConstraintMessage(this.mainGroup.owner.queryEngine, match,
				ValidationMessages.findValidationRule(match, this.mainGroup.owner.queryEngine),
				this.mainGroup.owner.project);
	}

	@Override
	public Object apply(Object _transTarget) {
		return describe((DirectedAssociationOwnerMultiplicityErrorMatch) _transTarget);
	}
}
