/*
 * Function that builds the description for a multiplicity-not-on-association match from the query
 * engine, the match, its validation rule Constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class MultiplicityNotOnAssociationMessageFunction implements Function {
  final MultiplicityNotOnAssociationRuleProvider context;
  
  MultiplicityNotOnAssociationMessageFunction(final MultiplicityNotOnAssociationRuleProvider context) {
    this.context = context;
  }
  
  public String message(final MultiplicityNotOnAssociationMatch it) {
    // The engine and the project both come from the rule provider's own context field, one level
    // up, and the Constraint lookup is repeated on each call.
    return ValidationMessages.getConstraintMessage(this.context.context.queryEngine, it, 
      ValidationMessages.findValidationRule(it, this.context.context.queryEngine), this.context.context.project);
  }
  
  public Object apply(final Object p) {
    return message((MultiplicityNotOnAssociationMatch)p);
  }
}
