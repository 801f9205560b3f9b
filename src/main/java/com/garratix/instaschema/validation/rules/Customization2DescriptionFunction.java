/*
 * Serves as the description function of Multiple_Customization2_Rule. It looks up the match's
 * constraint, then has ValidationMessages.getConstraintMessage build the text from the engine, the
 * match, the constraint and the project held by the provider's manager.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class Customization2DescriptionFunction implements Function {
  final MultipleCustomization2RuleProvider owner;

  Customization2DescriptionFunction(final MultipleCustomization2RuleProvider owner) {
    this.owner = owner;
  }

  public String describeDetail(final MultipleCustomizationWarningMatch match) {
    // The lookup here is independent of Customization2ConstraintFunction's, so a description
    // request repeats the constraint search.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.context.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((MultipleCustomizationWarningMatch)match);
  }
}
