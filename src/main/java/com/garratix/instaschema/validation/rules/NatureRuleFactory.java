package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

/**
 * Builds the DirectedAssociationTypeError rule over the DirectedAssociationTypeMatch query.
 */
class NatureRuleFactory implements Functions.Function0 {

	final ViatraValidationManager validator;

	NatureRuleFactory(ViatraValidationManager validator) {
		this.validator = validator;
	}

	public EventDrivenTransformationRule create() {
		try {
			NatureConstraintFunction constraintFunction = new NatureConstraintFunction(this);
			NameLabelFunction nameLabelFunction = new NameLabelFunction(this);
			TypeLabelFunction typeLabelFunction = new TypeLabelFunction(this);
			ElementFunction elementFunction = new ElementFunction(this);
			MessageFunction messageFunction = new MessageFunction(this);
			CollectionFunction collectionFunction = new CollectionFunction(this);
			// The function names do not line up with their slots here: the name label goes to
			// the message, the type label to the name and the message function to the description.
			EventDrivenTransformationRule _build = this.validator.ruleBuilder
					.createBuilder()
					.setName("DirectedAssociationTypeError")
					.setPrecondition(this.validator.queryRules.getDirectedAssociationTypeErrorQuerySpecification())
					.setConstraintFunction(constraintFunction)
					.setActionExecutor(this.validator)
					.setMessageFunction(nameLabelFunction)
					.setNameFunction(typeLabelFunction)
					.setElementFunction(elementFunction)
					.setDescriptionFunction(messageFunction)
					.addActionFunction(collectionFunction)
					.buildRule();
			return _build;
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}

	@Override
	public Object apply() {
		return create();
	}
}
