/*
 * Fills the message slot of Multiple_Customization_Rule with a severity name. It finds the error
 * match's constraint through the manager's query engine, then asks
 * ValidationMessages.getSeverityName using the match, the constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class CustomizationLabelFunction implements Function {
  final MultipleCustomizationRuleProvider owner;

  CustomizationLabelFunction(final MultipleCustomizationRuleProvider owner) {
    this.owner = owner;
  }

  public String describe(final MultipleCustomizationErrorMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException for anything but a MultipleCustomizationErrorMatch.
    return describe((MultipleCustomizationErrorMatch)match);
  }
}
