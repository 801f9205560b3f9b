/*
 * Serves as the constraint function of Missing_Possible_Owner_Type_Rule. It finds the validation
 * constraint for a missing-possible-owning-type match through the provider's query engine, and
 * apply gives the builder an untyped entry point.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class PossibleOwnerTypeConstraintFunction implements Function {
  final MissingPossibleOwnerTypeRuleProvider owner;

  PossibleOwnerTypeConstraintFunction(final MissingPossibleOwnerTypeRuleProvider owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final MissingPossibleOwningTypeMatch match) {
    return ValidationMessages.findValidationRule(match, this.owner.context.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for anything other than a MissingPossibleOwningTypeMatch.
    return createConstraint((MissingPossibleOwningTypeMatch)match);
  }
}
