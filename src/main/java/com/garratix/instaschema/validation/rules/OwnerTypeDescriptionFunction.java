/*
 * Builds the detailed message for a missing-suggested-owned-type match. It finds the match's
 * constraint, then passes the engine, the match, the constraint and the project, all read from the
 * owning factory's rule set, to ValidationMessages.getConstraintMessage.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerTypeDescriptionFunction implements Function {
  final MissingOwnedTypeRuleFactory owner;

  OwnerTypeDescriptionFunction(final MissingOwnedTypeRuleFactory owner) {
    this.owner = owner;
  }

  public String describeDetail(final MissingSuggestedOwnedTypeMatch match) {
    // The constraint is searched for again here on every call rather than reused from another
    // function.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.ruleSet.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.ruleSet.queryEngine), 
        this.owner.ruleSet.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((MissingSuggestedOwnedTypeMatch)match);
  }
}
