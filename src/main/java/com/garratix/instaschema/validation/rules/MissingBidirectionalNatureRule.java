/*
 * Builds the event-driven validation rule for missing bidirectional nature errors. The
 * precondition query comes from queryRules, and five per-match function objects supply the
 * constraint, severity label, display name, reported association and description. Each function
 * reaches the suite's query engine and project through this object, and the suite acts as the
 * action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class MissingBidirectionalNatureRule implements Function0 {
  final ViatraValidationManager suite;
  
  MissingBidirectionalNatureRule(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * No action function is added here, unlike the dependency supplier rule. Any Throwable from the
   * builder is rethrown unchanged through sneakyThrow.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final BidirectionalNatureConstraintFunction constraintFunction = new BidirectionalNatureConstraintFunction(this);
      final NatureLabelFunction labelFunction = new NatureLabelFunction(this);
      final NatureTypeLabelFunction typeLabelFunction = new NatureTypeLabelFunction(this);
      final NatureElementFunction elementFunction = new NatureElementFunction(this);
      final NatureMessageFunction messageFunction = new NatureMessageFunction(this);
      return this.suite.ruleBuilder.createBuilder().setName("MissingBidirectionalNatureError").setPrecondition(this.suite.queryRules.getMissingBidirectionalNatureErrorQuerySpecification()).setConstraintFunction(constraintFunction).setActionExecutor(this.suite).setMessageFunction(labelFunction).setNameFunction(typeLabelFunction).setElementFunction(elementFunction).setDescriptionFunction(messageFunction).buildRule();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return createRule();
  }
}
