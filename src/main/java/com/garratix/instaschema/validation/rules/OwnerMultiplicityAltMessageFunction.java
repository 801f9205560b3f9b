/*
 * Description function of OwnerMultiplicityAltRule. It builds the constraint message for a
 * stereotype name match from the suite's query engine, the match, its validation rule Constraint
 * and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityAltMessageFunction implements Function {
  final OwnerMultiplicityAltRule context;
  
  OwnerMultiplicityAltMessageFunction(final OwnerMultiplicityAltRule context) {
    this.context = context;
  }
  
  public String message(final StereotypeNameMatch it) {
    return ValidationMessages.getConstraintMessage(this.context.suite.queryEngine, it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  /**
   * A non-StereotypeNameMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return message((StereotypeNameMatch)p);
  }
}
