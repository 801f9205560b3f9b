/*
 * Builds the event-driven rule for incorrect target multiplicity on stereotyped elements, using
 * the incorrect target multiplicity stereotype query from associationRules as the precondition.
 * The OwnerMultiplicityAlt function objects turn each match into a constraint, severity label,
 * name, reported element class and description. The suite is the action executor, and each
 * function reaches the suite through this object.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class OwnerMultiplicityAltRule implements Function0 {
  final ViatraValidationManager suite;
  
  OwnerMultiplicityAltRule(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * Every call builds a new rule with fresh function objects. No action function is added, and any
   * Throwable from the builder is rethrown unchanged via sneakyThrow.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final OwnerMultiplicityAltConstraintFunction constraintFunction = new OwnerMultiplicityAltConstraintFunction(this);
      final OwnerMultiplicityAltLabelFunction labelFunction = new OwnerMultiplicityAltLabelFunction(this);
      final OwnerMultiplicityAltTypeLabelFunction typeLabelFunction = new OwnerMultiplicityAltTypeLabelFunction(this);
      final OwnerMultiplicityAltElementFunction elementFunction = new OwnerMultiplicityAltElementFunction(this);
      final OwnerMultiplicityAltMessageFunction messageFunction = new OwnerMultiplicityAltMessageFunction(this);
      return this.suite.ruleBuilder.createBuilder().setName("Incorrect_Owner_Multiplicity_Rule").setPrecondition(this.suite.associationRules.getIncorrectTargetMultiplicityStereotypeSpecification()).setConstraintFunction(constraintFunction).setActionExecutor(this.suite).setMessageFunction(labelFunction).setNameFunction(typeLabelFunction).setElementFunction(elementFunction).setDescriptionFunction(messageFunction).buildRule();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return createRule();
  }
}
