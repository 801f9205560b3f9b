/*
 * Creates six Target functions bound to this factory. Five of them fill the constraint, message,
 * name, element and description slots. The sixth, TargetMultiplicityMatchCollector, is added
 * through addActionFunction and supplies the fix collection for each match. The precondition is
 * queryRules' bidirectional target multiplicity error specification, and the manager acts as
 * action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the multiplicity rule over bidirectional target matches; the name string is shared with
 * OntologyAttributeOwnerMultiplicityRuleFactory, so the name alone cannot tell the two rules apart.
 */
class OntologyAttributeTargetMultiplicityRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	OntologyAttributeTargetMultiplicityRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			TargetMultiplicityConstraintGetter _multiplicityConstraintGetter = new TargetMultiplicityConstraintGetter(this);
			TargetMultiplicityNameMapper _multiplicityNameMapper = new TargetMultiplicityNameMapper(this);
			TargetMultiplicityIdMapper _multiplicityIdMapper = new TargetMultiplicityIdMapper(this);
			TargetMultiplicityOwnerGetter _multiplicityOwnerGetter = new TargetMultiplicityOwnerGetter(this);
			TargetMultiplicityMessageMapper _multiplicityMessageMapper = new TargetMultiplicityMessageMapper(this);
			TargetMultiplicityMatchCollector _multiplicityMatchCollector = new TargetMultiplicityMatchCollector(this);
			// The chain matches the owner factory step for step; only the precondition and the
			// function classes differ, and their collector reads the target role instead of the
			// owner role.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Ontology_Attribute_Multiplicity_Rule")
					.setPrecondition(this.ruleSet.queryRules.getBidirectionalAssociationTargetMultiplicityErrorSpecification())
					.setConstraintFunction(_multiplicityConstraintGetter).setActionExecutor(this.ruleSet)
					.setMessageFunction(_multiplicityNameMapper).setNameFunction(_multiplicityIdMapper).setElementFunction(_multiplicityOwnerGetter)
					.setDescriptionFunction(_multiplicityMessageMapper).addActionFunction(_multiplicityMatchCollector).buildRule();
		} catch (Throwable e) {
			// Builder failures escape unchanged and unchecked through sneakyThrow.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
