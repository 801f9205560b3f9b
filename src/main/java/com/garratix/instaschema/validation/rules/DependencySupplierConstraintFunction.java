/*
 * Constraint function of the dependency supplier rule. For each dependency target type match it
 * returns the validation rule Constraint found through the suite's query engine.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.function.Function;

@SuppressWarnings("all")
class DependencySupplierConstraintFunction implements Function {
  final DependencySupplierRule context;
  
  DependencySupplierConstraintFunction(final DependencySupplierRule context) {
    this.context = context;
  }
  
  public Constraint constraint(final DependencyTargetTypeMatch it) {
    return ValidationMessages.findValidationRule(it, this.context.suite.queryEngine);
  }
  
  /**
   * Any other argument type throws ClassCastException.
   */
  public Object apply(final Object p) {
    return constraint((DependencyTargetTypeMatch)p);
  }
}
