package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the multiplicity rule over bidirectional owner matches; it reuses the same rule name as
 * OntologyAttributeMultiplicityRuleFactory, so anything keyed on the name cannot distinguish them.
 */
class OntologyAttributeMultiplicityRuleFactory2 implements Function0 {
	final ViatraValidationManager ruleSet;

	OntologyAttributeMultiplicityRuleFactory2(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			// Helpers hold this factory to reach the manager's engine, project and constraint
			// queries later.
			MultiplicityConstraintGetter2 _multiplicityConstraintGetter2 = new MultiplicityConstraintGetter2(this);
			MultiplicityNameMapper2 _multiplicityNameMapper2 = new MultiplicityNameMapper2(this);
			MultiplicityIdMapper2 _multiplicityIdMapper2 = new MultiplicityIdMapper2(this);
			MultiplicityOwnerGetter2 _multiplicityOwnerGetter2 = new MultiplicityOwnerGetter2(this);
			MultiplicityMessageMapper2 _multiplicityMessageMapper2 = new MultiplicityMessageMapper2(this);
			MultiplicityMatchCollector2 _multiplicityMatchCollector2 = new MultiplicityMatchCollector2(this);
			// Only the query differs from the target-side factory: owner multiplicity instead of
			// target multiplicity.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Ontology_Attribute_Multiplicity_Rule")
					.setPrecondition(this.ruleSet.queryRules.getBidirectionalAssociationOwnerMultiplicityErrorSpecification())
					.setConstraintFunction(_multiplicityConstraintGetter2)
					.setActionExecutor(this.ruleSet).setMessageFunction(_multiplicityNameMapper2).setNameFunction(_multiplicityIdMapper2)
					.setElementFunction(_multiplicityOwnerGetter2).setDescriptionFunction(_multiplicityMessageMapper2)
					.addActionFunction(_multiplicityMatchCollector2).buildRule();
		} catch (Throwable e) {
			// Rethrows any failure unchecked so createRule declares no exception.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
