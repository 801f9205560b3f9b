/*
 * Assembles the event-driven rule named Multiple_Customization2_Rule, triggered by the
 * multiple-customization warning specification from associationRules. createRule creates the five
 * Customization2 functions with this provider as their owner, which gives them the manager's query
 * engine and project, and hands them to the manager's rule builder with the manager as action
 * executor. apply lets callers obtain the rule as a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MultipleCustomization2RuleProvider implements Function0 {
  final ViatraValidationManager context;

  MultipleCustomization2RuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * A new rule and new function objects are created on every call.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final Customization2ConstraintFunction constraintFunction = new Customization2ConstraintFunction(this);
      final Customization2LabelFunction labelFunction = new Customization2LabelFunction(this);
      final Customization2KeyFunction keyFunction = new Customization2KeyFunction(this);
      final Customization2ElementFunction elementFunction = new Customization2ElementFunction(this);
      final Customization2DescriptionFunction descriptionFunction = new Customization2DescriptionFunction(this);
      return this.context.ruleBuilder.createBuilder().
        setName("Multiple_Customization2_Rule").
        setPrecondition(this.context.associationRules.
          getMultipleCustomizationWarningSpecification()).
        setConstraintFunction(constraintFunction).
        setActionExecutor(this.context).
        setMessageFunction(labelFunction).
        setNameFunction(keyFunction).
        setElementFunction(elementFunction).
        setDescriptionFunction(descriptionFunction).
        buildRule();
    } catch (Throwable e) {
      // sneakyThrow rethrows the original throwable unchecked, so builder failures propagate with
      // their own type.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
