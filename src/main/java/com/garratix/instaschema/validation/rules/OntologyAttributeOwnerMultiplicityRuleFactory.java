/*
 * Creates six Owner functions, each holding this factory. Five of them fill the constraint,
 * message, name, element and description slots, as in the other rule factories. The sixth,
 * OwnerMultiplicityMatchCollector, is added as an action function that returns the multiplicity
 * fixes for a match. The precondition comes from queryRules' bidirectional owner multiplicity
 * error specification, and the manager is the action executor.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the multiplicity rule over bidirectional owner matches; it reuses the same rule name as
 * OntologyAttributeTargetMultiplicityRuleFactory, so anything keyed on the name cannot distinguish them.
 */
class OntologyAttributeOwnerMultiplicityRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	OntologyAttributeOwnerMultiplicityRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			OwnerMultiplicityConstraintGetter _multiplicityConstraintGetter2 = new OwnerMultiplicityConstraintGetter(this);
			OwnerMultiplicityNameMapper _multiplicityNameMapper2 = new OwnerMultiplicityNameMapper(this);
			OwnerMultiplicityIdMapper _multiplicityIdMapper2 = new OwnerMultiplicityIdMapper(this);
			OwnerMultiplicityOwnerGetter _multiplicityOwnerGetter2 = new OwnerMultiplicityOwnerGetter(this);
			OwnerMultiplicityMessageMapper _multiplicityMessageMapper2 = new OwnerMultiplicityMessageMapper(this);
			OwnerMultiplicityMatchCollector _multiplicityMatchCollector2 = new OwnerMultiplicityMatchCollector(this);
			// addActionFunction is the only builder call beyond the slots shared with the
			// non-multiplicity factories, and it runs after the description slot, just before
			// buildRule.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Ontology_Attribute_Multiplicity_Rule")
					.setPrecondition(this.ruleSet.queryRules.getBidirectionalAssociationOwnerMultiplicityErrorSpecification())
					.setConstraintFunction(_multiplicityConstraintGetter2)
					.setActionExecutor(this.ruleSet).setMessageFunction(_multiplicityNameMapper2).setNameFunction(_multiplicityIdMapper2)
					.setElementFunction(_multiplicityOwnerGetter2).setDescriptionFunction(_multiplicityMessageMapper2)
					.addActionFunction(_multiplicityMatchCollector2).buildRule();
		} catch (Throwable e) {
			// sneakyThrow rethrows whatever the builder raised, without wrapping it, even though
			// this method declares no exceptions.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
