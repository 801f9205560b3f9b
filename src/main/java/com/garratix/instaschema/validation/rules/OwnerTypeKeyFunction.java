/*
 * Yields ValidationMessages.getMessage for a missing-suggested-owned-type match. It uses only the
 * match, not the factory's engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerTypeKeyFunction implements Function {
  final MissingOwnedTypeRuleFactory owner;

  OwnerTypeKeyFunction(final MissingOwnedTypeRuleFactory owner) {
    this.owner = owner;
  }

  public String keyOf(final MissingSuggestedOwnedTypeMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for any other match type.
    return keyOf((MissingSuggestedOwnedTypeMatch)match);
  }
}
