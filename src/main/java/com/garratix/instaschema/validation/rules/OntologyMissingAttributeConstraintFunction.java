/*
 * Resolves the validation Constraint for each MissingAttributeTagValueMatch by calling
 * ValidationMessages.findValidationRule. It uses the query engine of the manager reached through
 * the owning rule provider. The builder passes the result to addAnnotation on create and update.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class OntologyMissingAttributeConstraintFunction implements Function<MissingAttributeTagValueMatch, Constraint> {

	
	
	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeConstraintFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Constraint getConstraint(final MissingAttributeTagValueMatch it) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		return _findValidationRule;
	}

	@Override
	public Constraint apply(final MissingAttributeTagValueMatch it) {
		return getConstraint(it);
	}
}
