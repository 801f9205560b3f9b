/*
 * Maps a MissingTargetStereotypeMatch to its ValidationMessages.getMessage text. The
 * MissingTargetStereotypeRuleProvider passed to the constructor is not needed to get the result.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

class DuplicateIdIdMapper implements Function {
	final MissingTargetStereotypeRuleProvider context;

	DuplicateIdIdMapper(MissingTargetStereotypeRuleProvider context) {
		this.context = context;
	}

	public String message(MissingTargetStereotypeMatch it) {
		return ValidationMessages.getMessage(it);
	}

	@Override
	public Object apply(Object _transTarget) {
		// Any argument that is not a MissingTargetStereotypeMatch fails this cast.
		return message((MissingTargetStereotypeMatch) _transTarget);
	}
}
