/*
 * Assembles the event-driven rule named Multiplicity_Not_On_Association_Rule, triggered by the
 * multiplicity-not-on-associations specification from associationRules. createRule creates five
 * functions bound to this provider and passes them to the manager's rule builder for the
 * constraint, message, name, element and description slots, with the manager as action executor.
 * apply gives the same result as a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MultiplicityNotOnAssociationRuleProvider implements Function0 {
  final ViatraValidationManager context;

  MultiplicityNotOnAssociationRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * Each call produces a distinct rule with fresh function objects.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final MultiplicityConstraintFunction constraintFunction = new MultiplicityConstraintFunction(this);
      final MultiplicityLabelFunction labelFunction = new MultiplicityLabelFunction(this);
      final MultiplicityKeyFunction keyFunction = new MultiplicityKeyFunction(this);
      final MultiplicityNotOnAssociationElementFunction elementFunction = new MultiplicityNotOnAssociationElementFunction(this);
      final MultiplicityNotOnAssociationMessageFunction messageFunction = new MultiplicityNotOnAssociationMessageFunction(this);
      // messageFunction goes into the description slot, while the message slot is filled by
      // labelFunction.
      return this.context.ruleBuilder.createBuilder().
        setName("Multiplicity_Not_On_Association_Rule").
        setPrecondition(this.context.associationRules.getMultiplicityNotOnAssociationsSpecification()).
        setConstraintFunction(constraintFunction).
        setActionExecutor(this.context).
        setMessageFunction(labelFunction).
        setNameFunction(keyFunction).
        setElementFunction(elementFunction).
        setDescriptionFunction(messageFunction).
        buildRule();
    } catch (Throwable e) {
      // sneakyThrow rethrows the caught throwable as is, so checked exceptions escape without
      // being declared or wrapped.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
