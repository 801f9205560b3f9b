/*
 * Message function of OwnerMultiplicityAltRule. It turns a stereotype name match into a severity
 * name from the match, its validation rule Constraint and the suite's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityAltLabelFunction implements Function {
  final OwnerMultiplicityAltRule context;
  
  OwnerMultiplicityAltLabelFunction(final OwnerMultiplicityAltRule context) {
    this.context = context;
  }
  
  public String label(final StereotypeNameMatch it) {
    // The Constraint is looked up again on each call.
    return ValidationMessages.getSeverityName(it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  public Object apply(final Object p) {
    return label((StereotypeNameMatch)p);
  }
}
