/*
 * Supplies the circular dependency rule's name slot. Each dependency match maps to
 * ValidationMessages.getMessage(match), a lookup that takes neither the query engine nor the
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class CircularDependencyIdMapper implements Function {
	final CircularDependencyErrorRuleFactory factory;

	CircularDependencyIdMapper(CircularDependencyErrorRuleFactory factory) {
		this.factory = factory;
	}

	public String message(DependencyMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a DependencyMatch throws ClassCastException here.
		return message((DependencyMatch) _transTarget);
	}
}
