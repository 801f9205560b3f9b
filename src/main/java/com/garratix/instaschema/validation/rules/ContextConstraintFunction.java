/*
 * Looks up the validation constraint for a duplicate-id match through the query engine of the
 * owning factory's rule set. apply adapts the typed lookup to the untyped Function interface that
 * the rule builder calls.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class ContextConstraintFunction implements Function {
  final DuplicateIdErrorRuleFactory owner;

  ContextConstraintFunction(final DuplicateIdErrorRuleFactory owner) {
    this.owner = owner;
  }

  public Constraint createConstraint(final IdPropertyEqualityErrorMatch match) {
    return ValidationMessages.
      findValidationRule(match, this.owner.ruleSet.queryEngine);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException if anything other than an IdPropertyEqualityErrorMatch is
    // passed in.
    return createConstraint((IdPropertyEqualityErrorMatch)match);
  }
}
