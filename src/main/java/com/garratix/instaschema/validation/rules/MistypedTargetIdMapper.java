/*
 * Maps a MistypedTargetStereotypeMatch to ValidationMessages.getMessage(match), which the mistyped
 * target rule places in its name slot. The result depends on the match alone.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MistypedTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class MistypedTargetIdMapper implements Function {
	final MistypedTargetStereotypeRuleFactory factory;

	MistypedTargetIdMapper(MistypedTargetStereotypeRuleFactory factory) {
		this.factory = factory;
	}

	public String message(MistypedTargetStereotypeMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		return message((MistypedTargetStereotypeMatch) _transTarget);
	}
}
