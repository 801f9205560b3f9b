/*
 * Backs the check in the both-bounds body by returning isValidRange's Boolean for lowerValue and
 * upperValue. The body keeps a pair only when the result is true: 3 and 1 give true, while 2 and 5
 * give false.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class RangeValidityEvaluator implements IExpressionEvaluator {
	final IncorrectSourceMultiplicityStereotypeQuery query;

	  
	RangeValidityEvaluator(IncorrectSourceMultiplicityStereotypeQuery query) {
	    super();
	    this.query = query;
	  }
	
	@Override
	public String getShortDescription() {
		return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
	}

	@Override
	public Iterable<String> getInputParameterNames() {
		return Arrays.asList("lowerValue", "upperValue");
	}

	@Override
	public Object evaluateExpression(IValueProvider provider) {
		// A null value reaching isValidRange throws NullPointerException when it is unboxed.
		Object evaluationResult = IncorrectSourceMultiplicityQuerySpecification.isValidRange(
				(Integer) provider.getValue("lowerValue"),
				(Integer) provider.getValue("upperValue"));
		return evaluationResult;
	}

}
