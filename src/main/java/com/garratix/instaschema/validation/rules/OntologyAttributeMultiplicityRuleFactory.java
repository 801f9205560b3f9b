package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Builds the multiplicity rule over bidirectional target matches; the name string is shared with
 * OntologyAttributeMultiplicityRuleFactory2, so the name alone cannot tell the two rules apart.
 */
class OntologyAttributeMultiplicityRuleFactory implements Function0 {
	final ViatraValidationManager ruleSet;

	OntologyAttributeMultiplicityRuleFactory(ViatraValidationManager ruleSet) {
		this.ruleSet = ruleSet;
	}

	public EventDrivenTransformationRule createRule() {
		try {
			// Each helper gets this factory so it can reach the manager's query engine, project
			// and constraint queries at match time.
			MultiplicityConstraintGetter _multiplicityConstraintGetter = new MultiplicityConstraintGetter(this);
			MultiplicityNameMapper _multiplicityNameMapper = new MultiplicityNameMapper(this);
			MultiplicityIdMapper _multiplicityIdMapper = new MultiplicityIdMapper(this);
			MultiplicityOwnerGetter _multiplicityOwnerGetter = new MultiplicityOwnerGetter(this);
			MultiplicityMessageMapper _multiplicityMessageMapper = new MultiplicityMessageMapper(this);
			MultiplicityMatchCollector _multiplicityMatchCollector = new MultiplicityMatchCollector(this);
			// The manager is both the source of the builder and the reporter that receives
			// annotations.
			return this.ruleSet.ruleBuilder.createBuilder().setName("Ontology_Attribute_Multiplicity_Rule")
					.setPrecondition(this.ruleSet.queryRules.getBidirectionalAssociationTargetMultiplicityErrorSpecification())
					.setConstraintFunction(_multiplicityConstraintGetter).setActionExecutor(this.ruleSet)
					.setMessageFunction(_multiplicityNameMapper).setNameFunction(_multiplicityIdMapper).setElementFunction(_multiplicityOwnerGetter)
					.setDescriptionFunction(_multiplicityMessageMapper).addActionFunction(_multiplicityMatchCollector).buildRule();
		} catch (Throwable e) {
			// Rethrows any failure unchecked so createRule keeps no throws clause.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public Object apply() {
		return createRule();
	}
}
