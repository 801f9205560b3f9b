/*
 * Computes mString for the body where a target lower bound exists but no upper bound. It reads the
 * Integer lowerValue and returns
 * IncorrectTargetMultiplicityStereotypeQuerySpecification.formatOpenEnd of it, which the body
 * equates with mString.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class LowerBoundEvaluator implements IExpressionEvaluator {
  final IncorrectTargetMultiplicityStereotypeQuery _querySpecification;
  
  LowerBoundEvaluator(final IncorrectTargetMultiplicityStereotypeQuery _querySpecification) {
    super();
    this._querySpecification = _querySpecification;
  }
  
  @Override
  public String getShortDescription() {
    return  "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // Only lowerValue is listed because this body never binds an upperValue variable.
    return Arrays.asList("lowerValue");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Integer lowerValue = (java.lang.Integer) provider.getValue("lowerValue");
    return IncorrectTargetMultiplicityStereotypeQuerySpecification.formatOpenEnd(lowerValue);
  }
}
