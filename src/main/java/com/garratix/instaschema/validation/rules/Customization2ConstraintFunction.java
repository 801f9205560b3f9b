/*
 * Serves as the constraint function of Multiple_Customization2_Rule. It resolves the validation
 * constraint for a multiple-customization warning match through the owning provider's query
 * engine, and apply lets the builder call it untyped.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class Customization2ConstraintFunction implements Function {
  final MultipleCustomization2RuleProvider owner;

  Customization2ConstraintFunction(final MultipleCustomization2RuleProvider owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final MultipleCustomizationWarningMatch match) {
    return ValidationMessages.
      findValidationRule(match, this.owner.context.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for anything other than a MultipleCustomizationWarningMatch.
    return createConstraint((MultipleCustomizationWarningMatch)match);
  }
}
