/*
 * Constraint function of OwnerMultiplicityRule. For each incorrect source multiplicity stereotype
 * match it returns the validation rule Constraint found through the suite's query engine.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityConstraintFunction implements Function {
  final OwnerMultiplicityRule context;
  
  OwnerMultiplicityConstraintFunction(final OwnerMultiplicityRule context) {
    this.context = context;
  }
  
  public Constraint constraint(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return ValidationMessages.findValidationRule(it, this.context.suite.queryEngine);
  }
  
  /**
   * Any other argument type throws ClassCastException.
   */
  public Object apply(final Object p) {
    return constraint((IncorrectSourceMultiplicityStereotypeMatch)p);
  }
}
