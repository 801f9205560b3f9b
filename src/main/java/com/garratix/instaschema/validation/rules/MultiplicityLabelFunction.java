/*
 * Fills the message slot of Multiplicity_Not_On_Association_Rule with a severity name. It finds
 * the match's constraint through the manager's query engine, then asks
 * ValidationMessages.getSeverityName using the match, the constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class MultiplicityLabelFunction implements Function {
  final MultiplicityNotOnAssociationRuleProvider owner;

  MultiplicityLabelFunction(final MultiplicityNotOnAssociationRuleProvider owner) {
    this.owner = owner;
  }

  public String describe(final MultiplicityNotOnAssociationMatch match) {
    return ValidationMessages.
      getSeverityName(match, 
        ValidationMessages.
          findValidationRule(match, this.owner.context.queryEngine), 
        this.owner.context.project);
  }

  @Override
  public Object apply(final Object match) {
    // The cast throws ClassCastException for anything but a MultiplicityNotOnAssociationMatch.
    return describe((MultiplicityNotOnAssociationMatch)match);
  }
}
