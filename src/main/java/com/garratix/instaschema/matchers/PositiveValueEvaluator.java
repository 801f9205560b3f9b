/*
 * Supplies the lower-bound filter of MissingAttributeTagValue: it reads the bound "value" integer
 * and returns the Boolean from isPositive.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class PositiveValueEvaluator implements IExpressionEvaluator {
  final MissingAttributeTagValueQuery pattern;
  
  PositiveValueEvaluator(final MissingAttributeTagValueQuery pattern) {
    this.pattern = pattern;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern MissingAttributeTagValue";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // Must equal the body variable that holds the LiteralInteger's value.
    return Arrays.asList("value");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Integer value = (Integer) provider.getValue("value");
    // The result is true only for values above zero, so a lower bound of 0 excludes the property.
    return MissingAttributeTagValueSpecification.isPositive(value);
  }
}
