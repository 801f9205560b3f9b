/*
 * Serves as the constraint function of Multiple_Customization_Rule. It finds the validation
 * constraint for a multiple-customization error match through the owning provider's query engine,
 * and apply gives the builder an untyped entry point.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class CustomizationConstraintFunction implements Function {
  final MultipleCustomizationRuleProvider owner;

  CustomizationConstraintFunction(final MultipleCustomizationRuleProvider owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final MultipleCustomizationErrorMatch match) {
    return ValidationMessages.
      findValidationRule(match, this.owner.context.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for anything other than a MultipleCustomizationErrorMatch.
    return createConstraint((MultipleCustomizationErrorMatch)match);
  }
}
