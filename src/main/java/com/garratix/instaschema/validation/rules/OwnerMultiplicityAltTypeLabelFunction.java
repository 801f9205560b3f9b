/*
 * Name function of OwnerMultiplicityAltRule. The violation name comes from
 * ValidationMessages.getMessage on the stereotype name match alone.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityAltTypeLabelFunction implements Function {
  final OwnerMultiplicityAltRule context;
  
  OwnerMultiplicityAltTypeLabelFunction(final OwnerMultiplicityAltRule context) {
    this.context = context;
  }
  
  public String typeLabel(final StereotypeNameMatch it) {
    return ValidationMessages.getMessage(it);
  }
  
  /**
   * A non-StereotypeNameMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return typeLabel((StereotypeNameMatch)p);
  }
}
