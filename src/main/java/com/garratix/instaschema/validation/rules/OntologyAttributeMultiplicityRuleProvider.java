/*
 * Builds the event-driven rule for InvalidContainmentMatch, with the manager's invalid-containment
 * query as its precondition. It wires in the OntologyAttributeMultiplicity constraint, message,
 * name, element and description functions, plus an actions function that asks constraintQueries
 * for element fixes. Each function is given this provider, through which it reaches the manager's
 * engine and project. The manager is registered as the reporter for adding and removing
 * annotations.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

//@formatter:off
class OntologyAttributeMultiplicityRuleProvider implements Functions.Function0<EventDrivenTransformationRule<InvalidContainmentMatch, ?>> {

	final ViatraValidationManager owner;

    OntologyAttributeMultiplicityRuleProvider(final ViatraValidationManager owner) {
		super();
		this.owner = owner;
	}

    public EventDrivenTransformationRule<InvalidContainmentMatch, ?> createRule() {
        try {
            // The precondition query decides which matches fire; the functions set here only shape
            // each annotation. Every setter must run before buildRule, because the processors read
            // these fields without null checks.
            return owner.ruleBuilder.createBuilder()
            		.setName("Ontology_Attribute_Multiplicity_Rule")
            		.setPrecondition(owner.queryRules.getInvalidContainmentSpecification())
            		.setConstraintFunction(new OntologyAttributeMultiplicityConstraintFunction(this))
            		.setActionExecutor(owner)
            		.setMessageFunction(new OntologyAttributeMultiplicityMessageFunction(this))
            		.setNameFunction(new OntologyAttributeMultiplicityNameFunction(this))
            		.setElementFunction(new OntologyAttributeMultiplicityElementFunction(this))
            		.setDescriptionFunction(new OntologyAttributeMultiplicityDescriptionFunction(this))
            		.addActionFunction(new OntologyAttributeMultiplicityActionsFunction(this))
            	.buildRule();
        } catch (Throwable e) {
            // Any Throwable is rethrown unchanged rather than wrapped.
            throw Exceptions.sneakyThrow(e);
        }
    }

	@Override
    public EventDrivenTransformationRule<InvalidContainmentMatch, ?> apply() {
        return createRule();
    }
}
//@formatter:on
