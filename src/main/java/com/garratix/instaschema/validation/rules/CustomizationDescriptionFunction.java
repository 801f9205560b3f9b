/*
 * Serves as the description function of Multiple_Customization_Rule. It finds the error match's
 * constraint, then lets ValidationMessages.getConstraintMessage build the text from the engine,
 * the match, the constraint and the manager's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class CustomizationDescriptionFunction implements Function {
  final MultipleCustomizationRuleProvider owner;

  CustomizationDescriptionFunction(final MultipleCustomizationRuleProvider owner) {
    this.owner = owner;
  }

  public String describeDetail(final MultipleCustomizationErrorMatch match) {
    // This function does its own constraint lookup, separate from CustomizationConstraintFunction,
    // so every description call searches again.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.context.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((MultipleCustomizationErrorMatch)match);
  }
}
