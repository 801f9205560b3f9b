/*
 * Maps a MissingTargetStereotypeMatch to its validation rule Constraint through
 * ValidationMessages, reading the query engine from the provider's context on every call.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

class ConstraintMapper implements Function{
	/**
	 * The manager is reached through the provider's context field, not through a validator field
	 * as in the association functions.
	 */
	final MissingTargetStereotypeRuleProvider owner;
	public Constraint toConstraint(final MissingTargetStereotypeMatch it) {
		return ValidationMessages.findValidationRule(it, this.owner.context.queryEngine);
	}
	
	ConstraintMapper(MissingTargetStereotypeRuleProvider owner){
		this.owner = owner;
	}

	@Override
	public Object apply(Object __it) {
		return toConstraint((MissingTargetStereotypeMatch) __it);
	}
}
