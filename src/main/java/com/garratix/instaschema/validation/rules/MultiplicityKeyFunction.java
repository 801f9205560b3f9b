/*
 * Fills the name slot of Multiplicity_Not_On_Association_Rule with ValidationMessages.getMessage
 * for the match. It does not read the provider's engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class MultiplicityKeyFunction implements Function {
  final MultiplicityNotOnAssociationRuleProvider owner;

  MultiplicityKeyFunction(final MultiplicityNotOnAssociationRuleProvider owner) {
    this.owner = owner;
  }

  public String keyOf(final MultiplicityNotOnAssociationMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if the rule passes a different match type.
    return keyOf((MultiplicityNotOnAssociationMatch)match);
  }
}
