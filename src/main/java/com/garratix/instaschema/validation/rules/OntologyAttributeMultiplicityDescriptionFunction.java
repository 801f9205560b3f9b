/*
 * Builds the description text for an InvalidContainmentMatch. It looks up the match's validation
 * Constraint through the manager's query engine. It then passes the engine, the match, that
 * constraint and the manager's project to ValidationMessages.getConstraintMessage. The builder
 * hands the result to addAnnotation as the description argument.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityDescriptionFunction implements Function<InvalidContainmentMatch, String> {

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityDescriptionFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getDescription(final InvalidContainmentMatch match) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(match, this.owner.owner.queryEngine);

		// The constraint from the preceding lookup is reused, so the description matches the
		// constraint reported with the annotation.
		String _constraintMessage = ValidationMessages.getConstraintMessage(this.owner.owner.queryEngine, match,
				_findValidationRule, this.owner.owner.project);
		return _constraintMessage;
	}

	@Override
	public String apply(final InvalidContainmentMatch match) {
		return getDescription(match);
	}
}
