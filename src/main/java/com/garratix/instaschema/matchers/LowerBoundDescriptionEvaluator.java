/*
 * Supplies the eval expression of the lower-only body. It reads the variable lowerValue from the
 * provider, casts it to Integer and returns describeLowerBound's string, so lowerValue 2 yields
 * "[2: undefined ]".
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class LowerBoundDescriptionEvaluator implements IExpressionEvaluator {
	  final IncorrectSourceMultiplicityStereotypeQuery query;

	  
	  LowerBoundDescriptionEvaluator(IncorrectSourceMultiplicityStereotypeQuery query) {
	    super();
	    this.query = query;
	  }

	@Override
	public String getShortDescription() {
		return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
	}

	@Override
	public Iterable<String> getInputParameterNames() {
		// This name must equal the body variable lowerValue, since evaluateExpression fetches the
		// value under the same string.
		return Arrays.asList("lowerValue");
	}


	@Override
	public Object evaluateExpression(IValueProvider provider) {
		Object evalutationResult = IncorrectSourceMultiplicityQuerySpecification.describeLowerBound((Integer) provider.getValue("lowerValue"));
		return evalutationResult;
	}

}
