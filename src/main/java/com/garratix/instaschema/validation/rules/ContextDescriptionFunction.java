/*
 * Builds the detailed message text for a duplicate-id match. It finds the match's validation
 * constraint, then passes the engine, the match, that constraint and the project to
 * ValidationMessages.getConstraintMessage, all taken from the owning factory's rule set.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ContextDescriptionFunction implements Function {
  final DuplicateIdErrorRuleFactory owner;

  ContextDescriptionFunction(final DuplicateIdErrorRuleFactory owner) {
    this.owner = owner;
  }

  public String describeDetail(final IdPropertyEqualityErrorMatch match) {
    // The constraint lookup runs again here and is not shared with ContextConstraintFunction, so
    // each description call repeats the search.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.ruleSet.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.ruleSet.queryEngine), 
        this.owner.ruleSet.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((IdPropertyEqualityErrorMatch)match);
  }
}
