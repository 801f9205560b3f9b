/*
 * Produces the string passed as the message argument of addAnnotation for an
 * InvalidContainmentMatch. The match's Constraint is looked up first through the manager's query
 * engine. ValidationMessages.getSeverityName then receives the match, that constraint and the
 * manager's project, so the value returned is a severity name.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyAttributeMultiplicityMessageFunction implements Function<InvalidContainmentMatch, String> {

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityMessageFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public String getMessage(final InvalidContainmentMatch it) {

		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		final Constraint constraint = _findValidationRule;
		// The constraint lookup has to come first, because the severity is resolved against it.
		String _severityName = ValidationMessages.getSeverityName(it, constraint, this.owner.owner.project);
		return _severityName;
	}

	@Override
	public String apply(final InvalidContainmentMatch it) {
		return getMessage(it);
	}
}
