/*
 * Constraint function of the missing-bidirectional-nature rule. For each match it returns the
 * validation rule Constraint, found through the suite's query engine, which it reaches via the
 * owning rule.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class BidirectionalNatureConstraintFunction implements Function {
  final MissingBidirectionalNatureRule context;
  
  BidirectionalNatureConstraintFunction(final MissingBidirectionalNatureRule context) {
    this.context = context;
  }
  
  public Constraint constraint(final BidirectionalNatureMatch it) {
    return ValidationMessages.findValidationRule(it, this.context.suite.queryEngine);
  }
  
  /**
   * A non-BidirectionalNatureMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return constraint((BidirectionalNatureMatch)p);
  }
}
