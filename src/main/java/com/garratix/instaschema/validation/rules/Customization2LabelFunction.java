/*
 * Fills the message slot of Multiple_Customization2_Rule with a severity name. It finds the
 * match's validation constraint through the manager's query engine, then passes match, constraint
 * and project to ValidationMessages.getSeverityName.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class Customization2LabelFunction implements Function {
  final MultipleCustomization2RuleProvider owner;

  Customization2LabelFunction(final MultipleCustomization2RuleProvider owner) {
    this.owner = owner;
  }

  public String describe(final MultipleCustomizationWarningMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException for anything but a MultipleCustomizationWarningMatch.
    return describe((MultipleCustomizationWarningMatch)match);
  }
}
