/*
 * Builds the event-driven rule for incorrect source multiplicity, using the incorrect source
 * multiplicity query from associationRules as the precondition. The OwnerMultiplicity function
 * objects created here turn each match into a constraint, severity label, name, reported class and
 * description. The suite is set as the action executor, and each function reaches it through this
 * object.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class OwnerMultiplicityRule implements Function0 {
  final ViatraValidationManager suite;
  
  OwnerMultiplicityRule(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * A fresh rule is built on each call. No action function is added, and any Throwable from the
   * builder is rethrown unchanged through sneakyThrow.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final OwnerMultiplicityConstraintFunction constraintFunction = new OwnerMultiplicityConstraintFunction(this);
      final OwnerMultiplicityLabelFunction labelFunction = new OwnerMultiplicityLabelFunction(this);
      final OwnerMultiplicityTypeLabelFunction typeLabelFunction = new OwnerMultiplicityTypeLabelFunction(this);
      final OwnerMultiplicityElementFunction elementFunction = new OwnerMultiplicityElementFunction(this);
      final OwnerMultiplicityMessageFunction messageFunction = new OwnerMultiplicityMessageFunction(this);
      return this.suite.ruleBuilder.createBuilder().setName("Incorrect_Owner_Multiplicity_Rule").setPrecondition(this.suite.associationRules.getIncorrectSourceMultiplicitySpecification()).setConstraintFunction(constraintFunction).setActionExecutor(this.suite).setMessageFunction(labelFunction).setNameFunction(typeLabelFunction).setElementFunction(elementFunction).setDescriptionFunction(messageFunction).buildRule();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return createRule();
  }
}
