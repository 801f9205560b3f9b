/*
 * Name function of the missing-bidirectional-nature rule. The name comes from
 * ValidationMessages.getMessage on the match alone, without the engine, the Constraint or the
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class NatureTypeLabelFunction implements Function {
  final MissingBidirectionalNatureRule context;
  
  NatureTypeLabelFunction(final MissingBidirectionalNatureRule context) {
    this.context = context;
  }
  
  public String typeLabel(final BidirectionalNatureMatch it) {
    return ValidationMessages.getMessage(it);
  }
  
  /**
   * A non-BidirectionalNatureMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return typeLabel((BidirectionalNatureMatch)p);
  }
}
