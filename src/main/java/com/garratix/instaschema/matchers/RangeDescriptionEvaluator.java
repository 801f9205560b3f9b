/*
 * Computes the mString value of the both-bounds body. It reads lowerValue and upperValue, casts
 * each to Integer and returns describeRange's result, so 3 and 1 yield "[3:1]".
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class RangeDescriptionEvaluator implements IExpressionEvaluator {
	  final IncorrectSourceMultiplicityStereotypeQuery query;

	  
	  RangeDescriptionEvaluator(IncorrectSourceMultiplicityStereotypeQuery query) {
	    super();
	    this.query = query;
	  }

	@Override
	public String getShortDescription() {
		return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
	}

	@Override
	public Iterable<String> getInputParameterNames() {
		// Both names must match variables in the first body, because the provider is queried with
		// exactly these strings.
		return Arrays.asList("lowerValue", "upperValue");
	}

	@Override
	public Object evaluateExpression(IValueProvider provider) {
		Object evaluationResult = IncorrectSourceMultiplicityQuerySpecification.describeRange(
				(Integer) provider.getValue("lowerValue"),
				(Integer) provider.getValue("upperValue"));
		return evaluationResult;
	}

}
