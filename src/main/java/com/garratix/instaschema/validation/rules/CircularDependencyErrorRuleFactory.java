/*
 * Builds the event-driven validation rule for dependency matches. createRule makes five per-match
 * functions, and each holds this factory so it can reach the manager's query engine and project.
 * It hands them, with the natureRules dependency query as precondition, to a fresh builder taken
 * from the manager's rule builder. The manager itself is also passed to the builder as action
 * executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

class CircularDependencyErrorRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	CircularDependencyErrorRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			CircularDependencyConstraintGetter _circularDependencyConstraintGetter = new CircularDependencyConstraintGetter(this);
			CircularDependencyNameMapper _circularDependencyNameMapper = new CircularDependencyNameMapper(this);
			CircularDependencyIdMapper _circularDependencyIdMapper = new CircularDependencyIdMapper(this);
			CircularDependencyOwnerGetter _circularDependencyOwnerGetter = new CircularDependencyOwnerGetter(this);
			CircularDependencyMessageMapper _circularDependencyMessageMapper = new CircularDependencyMessageMapper(this);
			// Builder slots and class names do not line up: the severity label from
			// CircularDependencyNameMapper fills the message slot, and the getMessage text from
			// CircularDependencyIdMapper fills the name slot.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Circular_Dependency_Error_Rule")
					.setPrecondition(this.ruleSet.natureRules.getDependencyQuery()).setConstraintFunction(_circularDependencyConstraintGetter)
					.setActionExecutor(this.ruleSet).setMessageFunction(_circularDependencyNameMapper)
					.setNameFunction(_circularDependencyIdMapper).setElementFunction(_circularDependencyOwnerGetter)
					.setDescriptionFunction(_circularDependencyMessageMapper).buildRule();
		} catch (Throwable e) {
			// Exceptions.sneakyThrow rethrows the caught throwable itself without wrapping it, so
			// checked failures from building escape this method even though it declares none.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
