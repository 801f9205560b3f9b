/*
 * Yields the string that ValidationMessages.getMessage returns for a duplicate-id match. Unlike
 * the label and description functions, it uses only the match and never reads the engine, the
 * constraint or the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ContextKeyFunction implements Function {
  final DuplicateIdErrorRuleFactory owner;

  ContextKeyFunction(final DuplicateIdErrorRuleFactory owner) {
    this.owner = owner;
  }

  public String keyOf(final IdPropertyEqualityErrorMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for any other match type.
    return keyOf((IdPropertyEqualityErrorMatch)match);
  }
}
