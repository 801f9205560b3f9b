/*
 * Message function of OwnerMultiplicityRule. It turns an incorrect source multiplicity stereotype
 * match into a severity name from the match, its validation rule Constraint and the suite's
 * project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityLabelFunction implements Function {
  final OwnerMultiplicityRule context;
  
  OwnerMultiplicityLabelFunction(final OwnerMultiplicityRule context) {
    this.context = context;
  }
  
  public String label(final IncorrectSourceMultiplicityStereotypeMatch it) {
    // The Constraint is looked up again on every call, not shared with the constraint function.
    return ValidationMessages.getSeverityName(it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  public Object apply(final Object p) {
    return label((IncorrectSourceMultiplicityStereotypeMatch)p);
  }
}
