/*
 * Builds the event-driven rule for mistyped target stereotypes. Five Mistyped functions, each
 * given this factory for access to the manager, fill the constraint, message, name, element and
 * description slots. The precondition is the associationRules mistyped-target-stereotype
 * specification, and the manager is the action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

class MistypedTargetStereotypeRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	MistypedTargetStereotypeRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			MistypedTargetConstraintGetter _mistypedTargetConstraintGetter = new MistypedTargetConstraintGetter(this);
			MistypedTargetNameMapper _mistypedTargetNameMapper = new MistypedTargetNameMapper(this);
			MistypedTargetIdMapper _mistypedTargetIdMapper = new MistypedTargetIdMapper(this);
			MistypedTargetOwnerGetter _mistypedTargetOwnerGetter = new MistypedTargetOwnerGetter(this);
			MistypedTargetMessageMapper _mistypedTargetMessageMapper = new MistypedTargetMessageMapper(this);
			// As in the circular dependency factory, the NameMapper's label goes to the message
			// slot and the IdMapper's message goes to the name slot.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Mistyped_Target_Stereotype_Rule")
					.setPrecondition(this.ruleSet.associationRules.getMistypedTargetStereotypeSpecification())
					.setConstraintFunction(_mistypedTargetConstraintGetter)
					.setActionExecutor(this.ruleSet).setMessageFunction(_mistypedTargetNameMapper).setNameFunction(_mistypedTargetIdMapper)
					.setElementFunction(_mistypedTargetOwnerGetter).setDescriptionFunction(_mistypedTargetMessageMapper).buildRule();
		} catch (Throwable e) {
			// Failures are rethrown unchanged by sneakyThrow, so callers receive the original
			// exception type.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
