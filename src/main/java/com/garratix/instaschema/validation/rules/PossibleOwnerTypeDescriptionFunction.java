/*
 * Serves as the description function of Missing_Possible_Owner_Type_Rule. It looks up the match's
 * constraint, then has ValidationMessages.getConstraintMessage build the text from the engine, the
 * match, the constraint and the project held by the provider's manager.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class PossibleOwnerTypeDescriptionFunction implements Function {
  final MissingPossibleOwnerTypeRuleProvider owner;

  PossibleOwnerTypeDescriptionFunction(final MissingPossibleOwnerTypeRuleProvider owner) {
    this.owner = owner;
  }

  public String describeDetail(final MissingPossibleOwningTypeMatch match) {
    // This lookup is separate from the one in PossibleOwnerTypeConstraintFunction, so the search
    // runs again for each description.
    return ValidationMessages.
      getConstraintMessage(
        this.owner.context.queryEngine, match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    return describeDetail((MissingPossibleOwningTypeMatch)match);
  }
}
