/*
 * Produces the string passed as the message argument of addAnnotation for a
 * MissingAttributeTagValueMatch. The match's Constraint is looked up first through the manager's
 * query engine. ValidationMessages.getSeverityName then receives the match, that constraint and
 * the manager's project, so the value returned is a severity name.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyMissingAttributeMessageFunction implements Function<MissingAttributeTagValueMatch, String> {

	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeMessageFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getMessage(final MissingAttributeTagValueMatch it) {

		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		final Constraint constraint = _findValidationRule;
		// The severity is computed from the constraint found above, so the lookup must run first.
		String _severityName = ValidationMessages.getSeverityName(it, constraint, this.owner.owner.project);
		return _severityName;
	}

	@Override
	public String apply(final MissingAttributeTagValueMatch it) {
		return getMessage(it);
	}
}
