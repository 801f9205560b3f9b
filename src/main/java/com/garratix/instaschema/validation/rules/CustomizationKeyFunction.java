/*
 * Fills the name slot of Multiple_Customization_Rule with the string from
 * ValidationMessages.getMessage for the error match. Only the match is consulted, never the
 * manager's engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class CustomizationKeyFunction implements Function {
  final MultipleCustomizationRuleProvider owner;

  CustomizationKeyFunction(final MultipleCustomizationRuleProvider owner) {
    this.owner = owner;
  }

  public String keyOf(final MultipleCustomizationErrorMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if the rule passes a different match type.
    return keyOf((MultipleCustomizationErrorMatch)match);
  }
}
