/*
 * Message function of the dependency supplier rule. It turns a dependency target type match into a
 * severity name, built from the match, its validation rule Constraint and the suite's project.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.garratix.instaschema.validation.messages.ValidationMessages;

import java.util.function.Function;

@SuppressWarnings("all")
class DependencySupplierLabelFunction implements Function {
  final DependencySupplierRule context;
  
  DependencySupplierLabelFunction(final DependencySupplierRule context) {
    this.context = context;
  }
  
  public String label(final DependencyTargetTypeMatch it) {
    // The Constraint is looked up again on each call, not cached or shared with the constraint
    // function.
    return ValidationMessages.getSeverityName(it, 
      ValidationMessages.findValidationRule(it, this.context.suite.queryEngine), this.context.suite.project);
  }
  
  public Object apply(final Object p) {
    return label((DependencyTargetTypeMatch)p);
  }
}
