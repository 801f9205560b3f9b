/*
 * Function that builds the description text for a directed association type match. It uses the
 * validator's query engine, the match, its validation rule Constraint and the project, all reached
 * through the owning NatureRuleFactory.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class MessageFunction implements Function {
  final NatureRuleFactory context;
  
  MessageFunction(final NatureRuleFactory context) {
    this.context = context;
  }
  
  public String message(final DirectedAssociationTypeMatch it) {
    return ValidationMessages.getConstraintMessage(this.context.validator.queryEngine, it, 
      ValidationMessages.findValidationRule(it, this.context.validator.queryEngine), this.context.validator.project);
  }
  
  /**
   * Other argument types throw ClassCastException.
   */
  public Object apply(final Object p) {
    return message((DirectedAssociationTypeMatch)p);
  }
}
