/*
 * Description function of the missing-bidirectional-nature rule. It builds the constraint message
 * from the suite's query engine, the match, the match's validation rule Constraint and the suite's
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class NatureMessageFunction implements Function {
  final MissingBidirectionalNatureRule context;
  
  NatureMessageFunction(final MissingBidirectionalNatureRule context) {
    this.context = context;
  }
  
  public String message(final BidirectionalNatureMatch it) {
    // The query engine is passed twice: once for the Constraint lookup and once to
    // getConstraintMessage.
    return ValidationMessages.getConstraintMessage(this.context.suite.queryEngine, it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  public Object apply(final Object p) {
    return message((BidirectionalNatureMatch)p);
  }
}
