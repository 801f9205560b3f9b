/*
 * Builds the event-driven rule for DirectedAssociationTargetMultiplicityErrorMatch, with the
 * manager's directed-association-target multiplicity query as its precondition. It wires in the
 * OntologyAttributeMultiplicityAlt constraint, message, name, element and description functions,
 * plus one actions function. Each function is given this provider so it can reach the manager's
 * engine, project and constraintQueries. The manager is registered as the reporter that receives
 * every annotation and removal.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

//@formatter:off
class OntologyAttributeMultiplicityAltRuleProvider implements Functions.Function0<EventDrivenTransformationRule<DirectedAssociationTargetMultiplicityErrorMatch, ?>> {

	final ViatraValidationManager owner;

    OntologyAttributeMultiplicityAltRuleProvider(final ViatraValidationManager owner) {
		super();
		this.owner = owner;
	}

    public EventDrivenTransformationRule<DirectedAssociationTargetMultiplicityErrorMatch, ?> createRule() {
        try {
            // Every setter must run before buildRule. The match processors read these fields only
            // when matches fire, so a function left unset would surface later as a
            // NullPointerException.
            return owner.ruleBuilder.createBuilder()
            		.setName("Ontology_Attribute_Multiplicity_Rule")
            		.setPrecondition(owner.queryRules.getDirectedAssociationTargetMultiplicityErrorQuerySpecification())
            		.setConstraintFunction(new OntologyAttributeMultiplicityAltConstraintFunction(this))
            		.setActionExecutor(owner)
            		.setMessageFunction(new OntologyAttributeMultiplicityAltMessageFunction(this))
            		.setNameFunction(new OntologyAttributeMultiplicityAltNameFunction(this))
            		.setElementFunction(new OntologyAttributeMultiplicityAltElementFunction(this))
            		.setDescriptionFunction(new OntologyAttributeMultiplicityAltDescriptionFunction(this))
            		.addActionFunction(new OntologyAttributeMultiplicityAltActionsFunction(this))
            	.buildRule();
        } catch (Throwable e) {
            // Any Throwable from building is rethrown unchanged, without being wrapped or
            // declared.
            throw Exceptions.sneakyThrow(e);
        }
    }

	@Override
    public EventDrivenTransformationRule<DirectedAssociationTargetMultiplicityErrorMatch, ?> apply() {
        return createRule();
    }
}
//@formatter:on
