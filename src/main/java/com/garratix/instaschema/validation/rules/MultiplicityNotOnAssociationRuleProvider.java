package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the event-driven rule for pattern 7 of the association rules, named
 * "Multiplicity_Not_On_Association_Rule".
 */
@SuppressWarnings("all")
class MultiplicityNotOnAssociationRuleProvider implements Function0 {
  final ViatraValidationManager context;

  MultiplicityNotOnAssociationRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * All five helpers share this provider to reach the manager's query engine and project.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final MultiplicityConstraintFunction constraintFunction = new MultiplicityConstraintFunction(this);
      final MultiplicityLabelFunction labelFunction = new MultiplicityLabelFunction(this);
      final MultiplicityKeyFunction keyFunction = new MultiplicityKeyFunction(this);
      final MultiplicityElementFunction elementFunction = new MultiplicityElementFunction(this);
      final MultiplicityDescriptionFunction messageFunction = new MultiplicityDescriptionFunction(this);
      // Name and pattern must match the MultiplicityNotOnAssociationMatch type that the helpers
      // cast to.
      return this.context.ruleBuilder.create().
        name("Multiplicity_Not_On_Association_Rule").
        query(this.context.associationRules.getPattern7Specification()).
        constraint(constraintFunction).
        manager(this.context).
        severity(labelFunction).
        key(keyFunction).
        element(elementFunction).
        description(messageFunction).
        build();
    } catch (Throwable e) {
      // Any failure is rethrown unchecked so apply keeps its plain signature.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
