/*
 * Produces the severity name for a duplicate-id match. It finds the match's validation constraint
 * through the rule set's query engine, then asks ValidationMessages.getSeverityName for the name,
 * given the match, that constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class ContextLabelFunction implements Function {
  final DuplicateIdErrorRuleFactory owner;

  ContextLabelFunction(final DuplicateIdErrorRuleFactory owner) {
    this.owner = owner;
  }

  public String describe(final IdPropertyEqualityErrorMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.ruleSet.queryEngine), 
        this.owner.ruleSet.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast fails with ClassCastException if the rule supplies a different match type.
    return describe((IdPropertyEqualityErrorMatch)match);
  }
}
