/*
 * Builds the description text for a MissingAttributeTagValueMatch. It looks up the match's
 * validation Constraint through the manager's query engine. It then passes the engine, the match,
 * that constraint and the manager's project to ValidationMessages.getConstraintMessage. The
 * builder hands the result to addAnnotation as the description argument.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyMissingAttributeDescriptionFunction implements Function<MissingAttributeTagValueMatch, String> {

	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeDescriptionFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getDescription(final MissingAttributeTagValueMatch match) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(match, this.owner.owner.queryEngine);

		// Passing the constraint just found keeps the description in step with the constraint
		// reported with the same annotation.
		String _constraintMessage = ValidationMessages.getConstraintMessage(this.owner.owner.queryEngine, match,
				_findValidationRule, this.owner.owner.project);
		return _constraintMessage;
	}

	@Override
	public String apply(final MissingAttributeTagValueMatch match) {
		return getDescription(match);
	}
}
