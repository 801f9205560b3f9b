/*
 * Evaluates the n > 1 check of the MultipleCustomizationError body. The engine supplies the count
 * bound to n, and isMultiple decides the result: a count of 2 gives true, while 1 or 0 gives
 * false.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class MultipleCustomizationErrorEvaluator implements IExpressionEvaluator {
  final MultipleCustomizationErrorQuery query;
  
  MultipleCustomizationErrorEvaluator(MultipleCustomizationErrorQuery query) {
    this.query = query;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern MultipleCustomizationError";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // The name must match the body variable n, because getValue looks the value up by name.
    return Arrays.asList("n");
  }
  
  @Override
  public Object evaluateExpression(IValueProvider provider) {
    Integer n = (Integer) provider.getValue("n");
    return MultipleCustomizationErrorQuerySpecification.isMultiple(n);
  }
}
