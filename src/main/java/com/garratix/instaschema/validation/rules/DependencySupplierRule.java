/*
 * Assembles an event-driven validation rule with the suite's rule builder for matches of the
 * dependency target type error query from queryRules. Six function objects, each built around this
 * object, supply the constraint, severity label, name, reported element, description and action
 * for each match. The constraint and label functions reach the suite's query engine and project
 * through the suite field. The suite itself is set as the action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the dependency supplier type rule, with quick fixes computed per match.
 */
@SuppressWarnings("all")
class DependencySupplierRule implements Function0 {
  final ViatraValidationManager suite;
  
  DependencySupplierRule(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * Each call creates fresh function objects and a new rule, and any Throwable from the builder is
   * rethrown unchanged through sneakyThrow, so no checked exceptions need declaring.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final DependencySupplierConstraintFunction constraintFunction = new DependencySupplierConstraintFunction(this);
      final DependencySupplierLabelFunction labelFunction = new DependencySupplierLabelFunction(this);
      final ViolationNameFunction nameFunction = new ViolationNameFunction(this);
      final ViolationElementFunction elementFunction = new ViolationElementFunction(this);
      final ViolationMessageFunction messageFunction = new ViolationMessageFunction(this);
      final ViolationCollectionFunction collectionFunction = new ViolationCollectionFunction(this);
      // The quick fixes computed per match are added through addActionFunction.
      return this.suite.ruleBuilder.createBuilder().setName("DependencySupplierTypeError").setPrecondition(this.suite.queryRules.getDependencyTargetTypeErrorQuerySpecification()).setConstraintFunction(constraintFunction).setActionExecutor(this.suite).setMessageFunction(labelFunction).setNameFunction(nameFunction).setElementFunction(elementFunction).setDescriptionFunction(messageFunction).
        addActionFunction(collectionFunction).buildRule();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return createRule();
  }
}
