/*
 * Evaluates the average-load expression of the CPSServerOverloadWarningQuery body. The engine
 * supplies the serverCount and sumLoad values by name, this evaluator casts them to Integer and
 * passes them to averageLoad, and the body equates the Double it returns with average.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class AverageLoadEvaluator implements IExpressionEvaluator {
  final CPSServerOverloadWarningQuery querySpecification;
  
  AverageLoadEvaluator(final CPSServerOverloadWarningQuery query) {
    querySpecification = query;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern CPSServerOverloadWarning";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    return Arrays.<String> asList("serverCount", "sumLoad");
  }
  
  @Override
  public Object evaluateExpression(IValueProvider provider) {
    // These names must match getInputParameterNames and the body's variables, or the lookups and
    // casts fail.
    java.lang.Integer p2 = (java.lang.Integer) provider.getValue("serverCount");
    java.lang.Integer p3 = (java.lang.Integer) provider.getValue("sumLoad");
    return CPSServerOverloadWarningQuerySpecification.averageLoad(p2, p3);
  }
}
