/*
 * Message function of the missing-bidirectional-nature rule. It turns a match into a severity
 * name, using the match's validation rule Constraint, looked up through the suite's query engine,
 * and the suite's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class NatureLabelFunction implements Function {
  final MissingBidirectionalNatureRule context;
  
  NatureLabelFunction(final MissingBidirectionalNatureRule context) {
    this.context = context;
  }
  
  public String label(final BidirectionalNatureMatch it) {
    return ValidationMessages.getSeverityName(it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  /**
   * A non-BidirectionalNatureMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return label((BidirectionalNatureMatch)p);
  }
}
