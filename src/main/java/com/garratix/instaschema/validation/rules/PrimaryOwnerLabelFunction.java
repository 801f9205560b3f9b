/*
 * Produces the severity name for a missing-suggested-owned-type match. It finds the match's
 * validation constraint through the owning factory's rule set, then passes the match, the
 * constraint and the rule set's project to ValidationMessages.getSeverityName.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class PrimaryOwnerLabelFunction implements Function {
  final MissingOwnedTypeRuleFactory owner;

  PrimaryOwnerLabelFunction(final MissingOwnedTypeRuleFactory owner) {
    this.owner = owner;
  }

  public String describe(final MissingSuggestedOwnedTypeMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.ruleSet.queryEngine), 
        this.owner.ruleSet.project);
  }

  @Override
  public Object apply(final Object match) {
    // Throws ClassCastException if any other match type is passed.
    return describe((MissingSuggestedOwnedTypeMatch)match);
  }
}
