/*
 * Supplies the check expression of the first incorrectTargetMultiplicityStereotype body. It reads
 * the bound lowerValue and upperValue of a candidate match and returns
 * IncorrectTargetMultiplicityStereotypeQuerySpecification.isInRange of them, and the engine keeps
 * or drops the match on that result.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class BoundsConsistencyEvaluator implements IExpressionEvaluator {
  final IncorrectTargetMultiplicityStereotypeQuery _querySpecification;
  
  BoundsConsistencyEvaluator(final IncorrectTargetMultiplicityStereotypeQuery _querySpecification) {
    super();
    this._querySpecification = _querySpecification;
  }
  
  @Override
  public String getShortDescription() {
    return  "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // These strings must equal the body's variable names, because the engine supplies only the
    // listed variables.
    return Arrays.asList("lowerValue", "upperValue");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    // A value that is not an Integer makes this cast throw ClassCastException.
    Integer lowerValue = (java.lang.Integer) provider.getValue("lowerValue");
    Integer upperValue = (java.lang.Integer) provider.getValue("upperValue");
    return IncorrectTargetMultiplicityStereotypeQuerySpecification.isInRange(lowerValue, upperValue);
  }
}
