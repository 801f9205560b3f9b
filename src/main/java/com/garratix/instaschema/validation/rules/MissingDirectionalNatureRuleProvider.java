/*
 * Builds the event-driven rule named MissingDirectionalNatureError. It takes a new
 * ValidationRuleBuilder from the manager's rule factory and sets the missing-directional-nature
 * query as precondition. It then wires in five DirectionalNature functions (constraint, message,
 * name, element and description), each given this provider so it can reach the manager's engine
 * and project. The manager itself is registered as the reporter that receives annotations. No
 * action function is added, so annotations from this rule carry an empty fix array.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectionalNatureMatch;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;

//@formatter:off
class MissingDirectionalNatureRuleProvider implements Functions.Function0<EventDrivenTransformationRule<DirectionalNatureMatch, ?>> {

	final ViatraValidationManager owner;

    MissingDirectionalNatureRuleProvider(final ViatraValidationManager owner) {
		super();
		this.owner = owner;
	}

    public EventDrivenTransformationRule<DirectionalNatureMatch, ?> createRule() {
        try {
            // Every apply call runs this chain again, creating a new builder and new function
            // objects.
            return owner.ruleBuilder.createBuilder().setName("MissingDirectionalNatureError").setPrecondition(owner.queryRules.getMissingDirectionalNatureQuerySpecification()).setConstraintFunction(new MissingDirectionalNatureConstraintFunction(this)).setActionExecutor(owner).setMessageFunction(new MissingDirectionalNatureMessageFunction(this)).setNameFunction(new MissingDirectionalNatureNameFunction(this)).setElementFunction(new MissingDirectionalNatureElementFunction(this)).setDescriptionFunction(new MissingDirectionalNatureDescriptionFunction(this)).buildRule();
        } catch (Throwable e) {
            // Any Throwable is rethrown unchanged, which lets checked exceptions escape a method
            // that declares none.
            throw Exceptions.sneakyThrow(e);
        }
    }

	@Override
    public EventDrivenTransformationRule<DirectionalNatureMatch, ?> apply() {
        return createRule();
    }
}
//@formatter:on
