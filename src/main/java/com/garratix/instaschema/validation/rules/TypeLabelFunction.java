/*
 * Function that gives a violation name for a directed association type match, using
 * ValidationMessages.getMessage on the match alone.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class TypeLabelFunction implements Function {
  final NatureRuleFactory context;
  
  TypeLabelFunction(final NatureRuleFactory context) {
    this.context = context;
  }
  
  public String typeLabel(final DirectedAssociationTypeMatch it) {
    return ValidationMessages.getMessage(it);
  }
  
  /**
   * A non-DirectedAssociationTypeMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return typeLabel((DirectedAssociationTypeMatch)p);
  }
}
