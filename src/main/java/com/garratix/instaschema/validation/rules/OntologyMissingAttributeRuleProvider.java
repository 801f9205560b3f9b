/*
 * Builds the event-driven rule named Ontology_Missing_Attribute_Rule, with the manager's
 * missing-attribute-tag-value query as its precondition. It wires in the OntologyMissingAttribute
 * constraint, message, name, element and description functions, plus one actions function that
 * asks for property fixes. Each function is given this provider so it can reach the manager's
 * engine, project and constraintQueries. The manager receives the annotations as reporter.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

//@formatter:off
class OntologyMissingAttributeRuleProvider implements Functions.Function0<EventDrivenTransformationRule<MissingAttributeTagValueMatch, ?>> {

	final ViatraValidationManager owner;

    OntologyMissingAttributeRuleProvider(final ViatraValidationManager owner) {
		super();
		this.owner = owner;
	}

    public EventDrivenTransformationRule<MissingAttributeTagValueMatch, ?> createRule() {
        try {
            // Each call creates a new builder and new function objects, so no state is shared
            // between rules built by separate apply calls.
            return owner.ruleBuilder.createBuilder().setName("Ontology_Missing_Attribute_Rule").setPrecondition(owner.queryRules.getMissingAttributeTagValueSpecification()).setConstraintFunction(new OntologyMissingAttributeConstraintFunction(this)).setActionExecutor(owner).setMessageFunction(new OntologyMissingAttributeMessageFunction(this)).setNameFunction(new OntologyMissingAttributeNameFunction(this)).setElementFunction(new OntologyMissingAttributeElementFunction(this)).setDescriptionFunction(new OntologyMissingAttributeDescriptionFunction(this)).addActionFunction(new OntologyMissingAttributeActionsFunction(this)).buildRule();
        } catch (Throwable e) {
            // Any Throwable is rethrown unchanged, without being declared.
            throw Exceptions.sneakyThrow(e);
        }
    }

	@Override
    public EventDrivenTransformationRule<MissingAttributeTagValueMatch, ?> apply() {
        return createRule();
    }
}
//@formatter:on
