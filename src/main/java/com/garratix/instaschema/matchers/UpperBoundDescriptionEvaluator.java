/*
 * Computes the mString value of the upper-only body. It reads upperValue, casts it to Integer and
 * returns describeUpperBound's string, so 4 yields "[undefined : 4]".
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class UpperBoundDescriptionEvaluator implements IExpressionEvaluator {
	  final IncorrectSourceMultiplicityStereotypeQuery query;

	  
	  UpperBoundDescriptionEvaluator(IncorrectSourceMultiplicityStereotypeQuery query) {
	    super();
	    this.query = query;
	  }

	@Override
	public String getShortDescription() {
		return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
	}

	@Override
	public Iterable<String> getInputParameterNames() {
		// Must equal the third body's variable upperValue, the string evaluateExpression passes to
		// the provider.
		return Arrays.asList("upperValue");
	}

	@Override
	public Object evaluateExpression(IValueProvider provider) {
		// The Integer cast throws ClassCastException if the variable holds another type.
		Object evaluationResult = IncorrectSourceMultiplicityQuerySpecification.describeUpperBound((Integer) provider.getValue("upperValue"));
		return evaluationResult;
	}

}
