/*
 * Creates ValidationRuleBuilder instances bound to this factory, returning a new builder on each
 * createBuilder call. Rule providers take a builder from the factory held by the manager and
 * configure it before buildRule.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRuleFactory;

@SuppressWarnings("rawtypes")
public class ValidationRuleFactory extends EventDrivenTransformationRuleFactory {

	public ValidationRuleBuilder createBuilder() {
		ValidationRuleBuilder builder = new ValidationRuleBuilder(this);
		return builder;
	}

}
