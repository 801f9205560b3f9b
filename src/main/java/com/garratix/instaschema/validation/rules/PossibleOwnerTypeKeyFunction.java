/*
 * Fills the name slot of Missing_Possible_Owner_Type_Rule with ValidationMessages.getMessage for
 * the match. It reads only the match, not the provider's engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class PossibleOwnerTypeKeyFunction implements Function {
  final MissingPossibleOwnerTypeRuleProvider owner;

  PossibleOwnerTypeKeyFunction(final MissingPossibleOwnerTypeRuleProvider owner) {
    this.owner = owner;
  }

  public String keyOf(final MissingPossibleOwningTypeMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if the rule supplies a different match type.
    return keyOf((MissingPossibleOwningTypeMatch)match);
  }
}
