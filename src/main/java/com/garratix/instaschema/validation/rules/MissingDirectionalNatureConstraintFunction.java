/*
 * For each DirectionalNatureMatch, looks up the validation Constraint by calling
 * ValidationMessages.findValidationRule. The query engine it passes comes from the
 * ViatraValidationManager, which is reached through the owning rule provider.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class MissingDirectionalNatureConstraintFunction implements Function<DirectionalNatureMatch, Constraint> {

	
	
	/**
	 * The rule provider that created this function. Its own owner field is the manager that holds
	 * the shared query engine and project.
	 */
	final MissingDirectionalNatureRuleProvider owner;

	MissingDirectionalNatureConstraintFunction(final MissingDirectionalNatureRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Constraint getConstraint(final DirectionalNatureMatch it) {
		Constraint _findValidationRule = ValidationMessages.findValidationRule(it, this.owner.owner.queryEngine);
		return _findValidationRule;
	}

	@Override
	public Constraint apply(final DirectionalNatureMatch it) {
		return getConstraint(it);
	}
}
