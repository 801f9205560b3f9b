/*
 * Assembles the BidirectionalAssociationTypeError rule from the six Error functions, each holding
 * this factory so it can reach the manager's engine, project and fixes at match time. The builder
 * gets the bidirectional association type error query as precondition and the manager as action
 * executor. ViatraValidationManager calls create() while its fields are initialized.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

/**
 * Builds the BidirectionalAssociationTypeError rule over the bidirectional association type error
 * query, using the Error functions.
 */
class AssociationTypeRuleFactoryB implements Functions.Function0 {

	/**
	 * Reached by the Error functions through owner.validator only when a match is processed.
	 */
	final ViatraValidationManager validator;

	AssociationTypeRuleFactoryB(ViatraValidationManager validator) {
		this.validator = validator;
	}

	public EventDrivenTransformationRule create() {
		try {
			// Constructing the functions evaluates nothing, so the manager's null queryEngine
			// during field initialization does no harm here.
			ErrorConstraintFunction constraintFunction = new ErrorConstraintFunction(this);
			ErrorMessageFunction messageFunction = new ErrorMessageFunction(this);
			ErrorNameFunction nameFunction = new ErrorNameFunction(this);
			ErrorElementFunction elementFunction = new ErrorElementFunction(this);
			ErrorDetailFunction detailFunction = new ErrorDetailFunction(this);
			ErrorCollectionFunction collectionFunction = new ErrorCollectionFunction(this);
			// As in the client type rule, the severity-name function fills the message slot and
			// the constraint message fills the description slot.
			EventDrivenTransformationRule _build = this.validator.ruleBuilder.createBuilder()
					.setName("BidirectionalAssociationTypeError")
					.setPrecondition(this.validator.queryRules.getBidirectionalAssociationTypeErrorQuerySpecification())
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
			// Rethrows any checked exception without declaring it, so a failure here aborts the
			// manager's construction.
			throw Exceptions.sneakyThrow(_e);
		}
	}

	@Override
	public Object apply() {
		// Function0 entry point; each call builds a new rule.
		return create();
	}
}
