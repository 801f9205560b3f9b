/*
 * Assembles the event-driven rule named Missing_Target_Stereotype_Rule, whose precondition is the
 * missing-target-stereotype specification from associationRules. createRule builds five helper
 * objects, each bound to this provider, and registers them with the manager's rule builder in the
 * constraint, message, name, element and description slots, with the manager acting as action
 * executor. apply returns the same rule construction as a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MissingTargetStereotypeRuleProvider implements Function0 {
  final ViatraValidationManager context;

  MissingTargetStereotypeRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  public EventDrivenTransformationRule createRule() {
    try {
      final ConstraintMapper constraintMapper = new ConstraintMapper(this);
      final DuplicateIdNameMapper nameMapper = new DuplicateIdNameMapper(this);
      final DuplicateIdIdMapper idMapper = new DuplicateIdIdMapper(this);
      final DuplicateIdOwnerGetter ownerGetter = new DuplicateIdOwnerGetter(this);
      final DuplicateIdMessageMapper messageMapper = new DuplicateIdMessageMapper(this);
      // Only this chain decides each helper's role: nameMapper fills the message slot, idMapper
      // the name slot, ownerGetter the element slot, and messageMapper the description slot.
      return this.context.ruleBuilder.createBuilder().
        setName("Missing_Target_Stereotype_Rule").
        setPrecondition(this.context.associationRules.
          getMissingTargetStereotypeSpecification()).
        setConstraintFunction(constraintMapper).
        setActionExecutor(this.context).
        setMessageFunction(nameMapper).
        setNameFunction(idMapper).
        setElementFunction(ownerGetter).
        setDescriptionFunction(messageMapper).
        buildRule();
    } catch (Throwable e) {
      // Any throwable, including checked ones, is rethrown as is via sneakyThrow rather than
      // wrapped.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
