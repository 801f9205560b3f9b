/*
 * Gives the name string for a DependencyTargetTypeMatch through ValidationMessages.getMessage,
 * which uses only the match.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class ViolationNameFunction implements Function {
	final DependencySupplierRule owner;

	ViolationNameFunction(DependencySupplierRule owner){
		this.owner = owner;
	}

	public String toName(final DependencyTargetTypeMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; a different match type throws ClassCastException.
		return toName((DependencyTargetTypeMatch) __it);
	}
}
