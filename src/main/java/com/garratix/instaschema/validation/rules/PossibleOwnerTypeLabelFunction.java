/*
 * Fills the message slot of Missing_Possible_Owner_Type_Rule with a severity name. It finds the
 * match's constraint through the manager's query engine, then asks
 * ValidationMessages.getSeverityName using the match, the constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class PossibleOwnerTypeLabelFunction implements Function {
  final MissingPossibleOwnerTypeRuleProvider owner;

  PossibleOwnerTypeLabelFunction(final MissingPossibleOwnerTypeRuleProvider owner) {
    this.owner = owner;
  }

  public String describe(final MissingPossibleOwningTypeMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException for anything but a MissingPossibleOwningTypeMatch.
    return describe((MissingPossibleOwningTypeMatch)match);
  }
}
