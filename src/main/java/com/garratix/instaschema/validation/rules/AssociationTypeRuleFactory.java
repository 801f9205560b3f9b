/*
 * Assembles the DependencyClientTypeError rule: create() makes six per-match functions, each
 * holding this factory so it can reach the manager's engine, project and fixes when a match is
 * processed. They go into a builder from the manager's ValidationRuleFactory, with the dependency
 * source type error query as precondition and the manager itself as action executor.
 * ViatraValidationManager calls create() from a field initializer, before its constructor body
 * runs.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

/**
 * Builds the rule for the dependency source (client) type error query, wiring the per-match
 * functions below into the shared rule builder.
 */
class AssociationTypeRuleFactory implements Functions.Function0 {

	/**
	 * The functions read this manager through owner.validator at match time, not when they are
	 * built.
	 */
	final ViatraValidationManager validator;

	AssociationTypeRuleFactory(ViatraValidationManager validator) {
		this.validator = validator;
	}

	public EventDrivenTransformationRule create() {
		try {
			// The functions only store this factory, so building them is safe even though the
			// manager's queryEngine is still null at this point.
			AssociationTypeConstraintFunction constraintFunction = new AssociationTypeConstraintFunction(this);
			AssociationTypeMessageFunction messageFunction = new AssociationTypeMessageFunction(this);
			AssociationTypeNameFunction nameFunction = new AssociationTypeNameFunction(this);
			AssociationTypeElementFunction elementFunction = new AssociationTypeElementFunction(this);
			AssociationTypeDetailFunction detailFunction = new AssociationTypeDetailFunction(this);
			AssociationTypeCollectionFunction collectionFunction = new AssociationTypeCollectionFunction(this);
			// Slot order matters: the severity-name function fills the message slot, and the
			// constraint message from the detail function fills the description slot.
			EventDrivenTransformationRule _build = this.validator.ruleBuilder.createBuilder()
					.setName("DependencyClientTypeError")
					.setPrecondition(this.validator.queryRules.getDependencySourceTypeErrorQuerySpecification())
					.setConstraintFunction(constraintFunction)
					.setActionExecutor(this.validator)
					.setMessageFunction(messageFunction)
					.setNameFunction(nameFunction)
					.setElementFunction(elementFunction)
					.setDescriptionFunction(detailFunction)
					.addActionFunction(collectionFunction)
					.buildRule();
			return _build;
		} catch (Throwable _e) {
			// sneakyThrow rethrows a checked exception unchanged without declaring it, so a
			// failure here surfaces from the manager's field initializer.
			throw Exceptions.sneakyThrow(_e);
		}
	}

	@Override
	public Object apply() {
		// Function0 entry point; each call builds a new rule.
		return create();
	}
}
