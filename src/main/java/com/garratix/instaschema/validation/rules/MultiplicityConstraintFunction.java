/*
 * Serves as the constraint function of Multiplicity_Not_On_Association_Rule. It resolves the
 * validation constraint for a multiplicity-not-on-association match through the owning provider's
 * query engine, and apply exposes it to the builder untyped.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class MultiplicityConstraintFunction implements Function {
  final MultiplicityNotOnAssociationRuleProvider owner;

  MultiplicityConstraintFunction(final MultiplicityNotOnAssociationRuleProvider owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final MultiplicityNotOnAssociationMatch match) {
    return ValidationMessages.
      findValidationRule(match, this.owner.context.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException for anything other than a MultiplicityNotOnAssociationMatch.
    return createConstraint((MultiplicityNotOnAssociationMatch)match);
  }
}
