/*
 * Assembles the event-driven rule named Multiple_Customization_Rule, triggered by the
 * multiple-customization error specification from associationRules. createRule creates the five
 * Customization functions bound to this provider, so they can reach the manager's query engine and
 * project, and registers them with the manager's rule builder, using the manager as action
 * executor. apply wraps the same construction as a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MultipleCustomizationRuleProvider implements Function0 {
  final ViatraValidationManager context;

  MultipleCustomizationRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * Nothing is cached: each call yields a separate rule with its own function instances.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final CustomizationConstraintFunction constraintFunction = new CustomizationConstraintFunction(this);
      final CustomizationLabelFunction labelFunction = new CustomizationLabelFunction(this);
      final CustomizationKeyFunction keyFunction = new CustomizationKeyFunction(this);
      final CustomizationElementFunction elementFunction = new CustomizationElementFunction(this);
      final CustomizationDescriptionFunction descriptionFunction = new CustomizationDescriptionFunction(this);
      return this.context.ruleBuilder.createBuilder().
        setName("Multiple_Customization_Rule").
        setPrecondition(this.context.associationRules.
          getMultipleCustomizationErrorSpecification()).
        setConstraintFunction(constraintFunction).
        setActionExecutor(this.context).
        setMessageFunction(labelFunction).
        setNameFunction(keyFunction).
        setElementFunction(elementFunction).
        setDescriptionFunction(descriptionFunction).
        buildRule();
    } catch (Throwable e) {
      // The caught throwable is rethrown unchanged through sneakyThrow, with no wrapper exception.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
