/*
 * Fills the name slot of Multiple_Customization2_Rule with ValidationMessages.getMessage for the
 * warning match. It reads only the match, not the provider's engine or project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class Customization2KeyFunction implements Function {
  final MultipleCustomization2RuleProvider owner;

  Customization2KeyFunction(final MultipleCustomization2RuleProvider owner) {
    this.owner = owner;
  }

  public String keyOf(final MultipleCustomizationWarningMatch match) {
    return ValidationMessages.getMessage(match);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if the rule passes a different match type.
    return keyOf((MultipleCustomizationWarningMatch)match);
  }
}
