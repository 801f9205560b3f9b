/*
 * Produces the string that the rule builder passes as the message argument of addAnnotation for a
 * DirectionalNatureMatch. It first looks up the match's validation Constraint through the shared
 * query engine. It then hands the match, that constraint and the manager's project to
 * ValidationMessages.getSeverityName, so the value returned is a severity name.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class MissingDirectionalNatureMessageFunction implements Function<DirectionalNatureMatch, String> {

	final MissingDirectionalNatureRuleProvider owner;

	MissingDirectionalNatureMessageFunction(final MissingDirectionalNatureRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getMessage(final DirectionalNatureMatch it) {

		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		final Constraint constraint = _findValidationRule;
		// The severity is resolved against the constraint just found, so it reflects the same rule
		// that the constraint function reports.
		String _severityName = ValidationMessages.getSeverityName(it, constraint, this.owner.owner.project);
		return _severityName;
	}

	@Override
	public String apply(final DirectionalNatureMatch it) {
		return getMessage(it);
	}
}
