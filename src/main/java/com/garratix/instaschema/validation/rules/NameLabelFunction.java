/*
 * Function that gives the severity name for a directed association type match. It uses the match,
 * its validation rule Constraint and the project, reached through the owning NatureRuleFactory.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class NameLabelFunction implements Function {
  final NatureRuleFactory context;
  
  NameLabelFunction(final NatureRuleFactory context) {
    this.context = context;
  }
  
  public String label(final DirectedAssociationTypeMatch it) {
    return ValidationMessages.getSeverityName(it, 
      ValidationMessages.findValidationRule(it, this.context.validator.queryEngine), this.context.validator.project);
  }
  
  /**
   * Other argument types throw ClassCastException.
   */
  public Object apply(final Object p) {
    return label((DirectedAssociationTypeMatch)p);
  }
}
