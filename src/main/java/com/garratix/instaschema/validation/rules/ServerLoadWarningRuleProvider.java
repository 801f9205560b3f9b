/*
 * Assembles the event-driven rule named Server_Load_Warning. Unlike the association-based
 * providers, its precondition is the server-overload warning query from the manager's natureRules.
 * createRule creates the five ServerLoad functions bound to this provider, so they can reach the
 * manager's query engine and project, and registers them with the manager's rule builder, using
 * the manager as action executor. apply returns the same rule through a no-argument function.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class ServerLoadWarningRuleProvider implements Function0 {
  final ViatraValidationManager context;

  ServerLoadWarningRuleProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  /**
   * Every call builds a new rule and new function objects; none are shared between calls.
   */
  public EventDrivenTransformationRule createRule() {
    try {
      final ServerLoadConstraintFunction constraintFunction = new ServerLoadConstraintFunction(this);
      final ServerLoadLabelFunction labelFunction = new ServerLoadLabelFunction(this);
      final ServerLoadKeyFunction keyFunction = new ServerLoadKeyFunction(this);
      final ServerLoadElementFunction elementFunction = new ServerLoadElementFunction(this);
      final ServerLoadDescriptionFunction descriptionFunction = new ServerLoadDescriptionFunction(this);
      return this.context.ruleBuilder.createBuilder().
        setName("Server_Load_Warning").
        setPrecondition(this.context.natureRules.
          getCPSServerOverloadWarningQuery()).
        setConstraintFunction(constraintFunction).
        setActionExecutor(this.context).
        setMessageFunction(labelFunction).
        setNameFunction(keyFunction).
        setElementFunction(elementFunction).
        setDescriptionFunction(descriptionFunction).
        buildRule();
    } catch (Throwable e) {
      // sneakyThrow rethrows the caught throwable unchanged, so checked exceptions from the
      // builder surface without a wrapper.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return createRule();
  }
}
