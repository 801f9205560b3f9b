/*
 * Builds the duplicate-ID validation rule. Its precondition is the natureRules ID-property
 * equality error query. Five Context functions, each created with this factory, fill the
 * constraint, message, name, element and description slots before buildRule runs. The manager
 * serves as action executor, as in the other rule factories here.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

class DuplicateIdErrorRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	DuplicateIdErrorRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			ContextConstraintFunction _contextConstraintFunction = new ContextConstraintFunction(this);
			ContextLabelFunction _contextLabelFunction = new ContextLabelFunction(this);
			ContextKeyFunction _contextKeyFunction = new ContextKeyFunction(this);
			ContextElementFunction _contextElementFunction = new ContextElementFunction(this);
			ContextDescriptionFunction _contextDescriptionFunction = new ContextDescriptionFunction(this);
			return this.ruleSet.ruleBuilder.createBuilder().setName("Duplicate_ID_Error")
					.setPrecondition(this.ruleSet.natureRules.getIdPropertyEqualityErrorQuery()).setConstraintFunction(_contextConstraintFunction)
					.setActionExecutor(this.ruleSet)
					.setMessageFunction(_contextLabelFunction).setNameFunction(_contextKeyFunction).setElementFunction(_contextElementFunction)
					.setDescriptionFunction(_contextDescriptionFunction).buildRule();
		} catch (Throwable e) {
			// Any failure from the builder is rethrown unchanged and unchecked by sneakyThrow.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
