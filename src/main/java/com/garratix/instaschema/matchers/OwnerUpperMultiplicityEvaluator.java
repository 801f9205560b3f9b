/*
 * Supplies the expression for the ownerUpperMultiplicity pattern. It reads the match's upperID
 * value and returns the result of OwnerUpperMultiplicityQuerySpecification.isUpperMultiplicityName
 * on it.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class OwnerUpperMultiplicityEvaluator implements IExpressionEvaluator {
  final OwnerUpperMultiplicityQuery query;
  
  OwnerUpperMultiplicityEvaluator(final OwnerUpperMultiplicityQuery query) {
    this.query = query;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern ownerUpperMultiplicity";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // Names the one variable the engine must bind before evaluating, which is the upperID variable
    // in the query body.
    return Arrays.asList(new String[]{"upperID"});
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    return OwnerUpperMultiplicityQuerySpecification.isUpperMultiplicityName(((String) provider.getValue("upperID")));
  }
}
