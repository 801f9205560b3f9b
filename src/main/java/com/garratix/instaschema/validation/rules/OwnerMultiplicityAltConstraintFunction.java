/*
 * Constraint function of OwnerMultiplicityAltRule. For each stereotype name match it returns the
 * validation rule Constraint found through the suite's query engine, which it reaches via the
 * owning rule.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityAltConstraintFunction implements Function {
  final OwnerMultiplicityAltRule context;
  
  OwnerMultiplicityAltConstraintFunction(final OwnerMultiplicityAltRule context) {
    this.context = context;
  }
  
  public Constraint constraint(final StereotypeNameMatch it) {
    return ValidationMessages.findValidationRule(it, this.context.suite.queryEngine);
  }
  
  /**
   * A non-StereotypeNameMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return constraint((StereotypeNameMatch)p);
  }
}
