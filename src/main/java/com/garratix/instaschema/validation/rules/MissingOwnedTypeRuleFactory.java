/*
 * Builds the event-driven rule for missing suggested owned types. Its precondition is the
 * associationRules missing-suggested-owned-type specification, and
 * MissingOwnedTypeConstraintGetter supplies the constraint. The message, name, element and
 * description slots take the PrimaryOwnerLabelFunction, OwnerTypeKeyFunction,
 * OwnerTypeElementFunction and OwnerTypeDescriptionFunction objects, each built with this factory.
 * The manager is passed as action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

class MissingOwnedTypeRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	MissingOwnedTypeRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			MissingOwnedTypeConstraintGetter _missingOwnedTypeConstraintGetter = new MissingOwnedTypeConstraintGetter(this);
			PrimaryOwnerLabelFunction _primaryOwnerLabelFunction = new PrimaryOwnerLabelFunction(this);
			OwnerTypeKeyFunction _ownerTypeKeyFunction = new OwnerTypeKeyFunction(this);
			OwnerTypeElementFunction _ownerTypeElementFunction = new OwnerTypeElementFunction(this);
			OwnerTypeDescriptionFunction _ownerTypeDescriptionFunction = new OwnerTypeDescriptionFunction(this);
			return this.ruleSet.ruleBuilder.createBuilder().setName("Missing_Suggested_Owned_Type_Rule")
					.setPrecondition(this.ruleSet.associationRules.getMissingSuggestedOwnedTypeSpecification())
					.setConstraintFunction(_missingOwnedTypeConstraintGetter)
					.setActionExecutor(this.ruleSet).setMessageFunction(_primaryOwnerLabelFunction).setNameFunction(_ownerTypeKeyFunction)
					.setElementFunction(_ownerTypeElementFunction).setDescriptionFunction(_ownerTypeDescriptionFunction).buildRule();
		} catch (Throwable e) {
			// sneakyThrow rethrows any builder failure unchanged and without wrapping it, even
			// though createRule declares no checked exceptions.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
