/*
 * Name function of OwnerMultiplicityRule. The violation name comes from
 * ValidationMessages.getMessage on the match alone, without the engine, the Constraint or the
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityTypeLabelFunction implements Function {
  final OwnerMultiplicityRule context;
  
  OwnerMultiplicityTypeLabelFunction(final OwnerMultiplicityRule context) {
    this.context = context;
  }
  
  public String typeLabel(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return ValidationMessages.getMessage(it);
  }
  
  /**
   * A non-IncorrectSourceMultiplicityStereotypeMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return typeLabel((IncorrectSourceMultiplicityStereotypeMatch)p);
  }
}
