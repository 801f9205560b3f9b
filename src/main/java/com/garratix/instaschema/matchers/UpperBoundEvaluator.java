/*
 * Computes mString for the body where a target upper bound exists but no lower bound. It reads the
 * Integer upperValue and returns
 * IncorrectTargetMultiplicityStereotypeQuerySpecification.formatOpenStart of it, which the body
 * equates with mString.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class UpperBoundEvaluator implements IExpressionEvaluator {
  final IncorrectTargetMultiplicityStereotypeQuery _querySpecification;
  
  UpperBoundEvaluator(final IncorrectTargetMultiplicityStereotypeQuery _querySpecification) {
    super();
    this._querySpecification = _querySpecification;
  }
  
  @Override
  public String getShortDescription() {
    return  "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // Only upperValue is listed because this body never binds a lowerValue variable.
    return Arrays.asList("upperValue");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Integer upperValue = (java.lang.Integer) provider.getValue("upperValue");
    return IncorrectTargetMultiplicityStereotypeQuerySpecification.formatOpenStart(upperValue);
  }
}
