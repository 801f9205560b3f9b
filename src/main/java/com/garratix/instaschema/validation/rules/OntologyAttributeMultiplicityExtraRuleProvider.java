/*
 * Builds the event-driven rule for DirectedAssociationOwnerMultiplicityErrorMatch, with the
 * manager's directed-association-owner multiplicity query as its precondition. The constraint
 * comes from OntologyAttributeMultiplicityExtraConstraintFunction. The message, name, element,
 * description and action slots are filled by ElementLabelMapper, ElementIdMapper,
 * ElementOwnerGetter, ElementMessageMapper and ElementMatchCollector, each given this provider.
 * The manager acts as the reporter.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

//@formatter:off
class OntologyAttributeMultiplicityExtraRuleProvider implements Functions.Function0<EventDrivenTransformationRule<DirectedAssociationOwnerMultiplicityErrorMatch, ?>> {

	final ViatraValidationManager owner;

	OntologyAttributeMultiplicityExtraRuleProvider(final ViatraValidationManager owner) {
		super();
		this.owner = owner;
	}

	public EventDrivenTransformationRule<DirectedAssociationOwnerMultiplicityErrorMatch, ?> createRule() {
		try {
			// Each call builds a new rule with new function objects and a new builder taken from
			// the manager's rule factory.
			return owner.ruleBuilder.createBuilder()
					.setName("Ontology_Attribute_Multiplicity_Rule")
					.setPrecondition(owner.queryRules.getDirectedAssociationOwnerMultiplicityErrorQuerySpecification())
					.setConstraintFunction(new OntologyAttributeMultiplicityExtraConstraintFunction(this))
					.setActionExecutor(owner)
					.setMessageFunction(new ElementLabelMapper(this))
					.setNameFunction(new ElementIdMapper(this))
					.setElementFunction(new ElementOwnerGetter(this))
					.setDescriptionFunction(new ElementMessageMapper(this))
					.addActionFunction(new ElementMatchCollector(this))
					.buildRule();
		} catch (Throwable e) {
			// Any Throwable is rethrown unchanged, so checked exceptions pass through apply
			// undeclared.
			throw Exceptions.sneakyThrow(e);
		}
	}

	@Override
	public EventDrivenTransformationRule<DirectedAssociationOwnerMultiplicityErrorMatch, ?> apply() {
		return createRule();
	}
}
//@formatter:on
