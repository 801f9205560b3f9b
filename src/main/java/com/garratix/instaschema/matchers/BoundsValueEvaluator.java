/*
 * Computes the mString output of the first incorrectTargetMultiplicityStereotype body. It reads
 * the Integer lowerValue and upperValue of a match and returns the text built by
 * IncorrectTargetMultiplicityStereotypeQuerySpecification.formatRange, which the body binds to a
 * fresh variable and equates with mString.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class BoundsValueEvaluator implements IExpressionEvaluator {
  final IncorrectTargetMultiplicityStereotypeQuery _querySpecification;
  
  BoundsValueEvaluator(final IncorrectTargetMultiplicityStereotypeQuery _querySpecification) {
    super();
    this._querySpecification = _querySpecification;
  }
  
  @Override
  public String getShortDescription() {
    return  "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // These are the same names as the body's variables, and the engine passes only these two.
    return Arrays.asList("lowerValue", "upperValue");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Integer lowerValue = (java.lang.Integer) provider.getValue("lowerValue");
    Integer upperValue = (java.lang.Integer) provider.getValue("upperValue");
    return IncorrectTargetMultiplicityStereotypeQuerySpecification.formatRange(lowerValue, upperValue);
  }
}
