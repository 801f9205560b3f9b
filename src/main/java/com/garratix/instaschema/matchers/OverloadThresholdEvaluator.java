/*
 * Implements the overload check of the CPSServerOverloadWarningQuery body. The engine passes
 * average and loadvalue by name, this evaluator casts them to Double and Integer, and it returns
 * the Boolean from isOverloaded, which is true when loadvalue exceeds 1.5 times average.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class OverloadThresholdEvaluator implements IExpressionEvaluator {
  final CPSServerOverloadWarningQuery querySpecification;
  
  OverloadThresholdEvaluator(final CPSServerOverloadWarningQuery query) {
    querySpecification = query;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern CPSServerOverloadWarning";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    return Arrays.<String> asList("average", "loadvalue");
  }
  
  @Override
  public Object evaluateExpression(IValueProvider provider) {
    // With average 30.0 the threshold is 45.0, so a load of 45 fails the check and 46 passes.
    java.lang.Double p0 = (java.lang.Double) provider.getValue("average");
    java.lang.Integer p1 = (java.lang.Integer) provider.getValue("loadvalue");
    return CPSServerOverloadWarningQuerySpecification.isOverloaded(p0, p1);
  }
}
