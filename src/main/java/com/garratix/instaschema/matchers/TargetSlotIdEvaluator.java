/*
 * Computes the check expression of the customizationTargetSet pattern. It reads the targetSlotID
 * value from the provider, casts it to String, and returns the Boolean from
 * CustomizationTargetSetSpecification.isCustomizationTargetName.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

/**
 * Evaluates the check expression of the customizationTargetSet pattern on its targetSlotID parameter.
 */
class TargetSlotIdEvaluator implements IExpressionEvaluator {
	
	final CustomizationTargetSetQuery context;
	
	TargetSlotIdEvaluator(final CustomizationTargetSetQuery context) {
		this.context = context;
	}
	
	@Override
	public String getShortDescription() {
		return "Expression evaluation from pattern customizationTargetSet";
	}
	
	@Override
	public Iterable getInputParameterNames() {
		// Declares the single input the evaluator reads, which must match the key passed to
		// provider.getValue below.
		return Arrays.asList("targetSlotID");
	}
	
	@Override
	public Object evaluateExpression(final IValueProvider provider) {
		final String targetSlotID = (String) provider.getValue("targetSlotID");
		final Boolean _result = CustomizationTargetSetSpecification.isCustomizationTargetName(targetSlotID);
		return _result;
	}
}
