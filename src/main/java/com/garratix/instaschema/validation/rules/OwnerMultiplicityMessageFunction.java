/*
 * Description function of OwnerMultiplicityRule. It builds the constraint message for an incorrect
 * source multiplicity stereotype match from the suite's query engine, the match, its validation
 * rule Constraint and the project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityMessageFunction implements Function {
  final OwnerMultiplicityRule context;
  
  OwnerMultiplicityMessageFunction(final OwnerMultiplicityRule context) {
    this.context = context;
  }
  
  public String message(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return ValidationMessages.getConstraintMessage(this.context.suite.queryEngine, it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  /**
   * A non-IncorrectSourceMultiplicityStereotypeMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return message((IncorrectSourceMultiplicityStereotypeMatch)p);
  }
}
