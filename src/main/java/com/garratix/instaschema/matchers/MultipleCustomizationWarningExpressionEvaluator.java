/*
 * Evaluates the check expression of the MultipleCustomizationWarning body: it reads the bound
 * variable n from the provider and passes it to isMultiple, whose result decides whether the body
 * keeps the tuple.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class MultipleCustomizationWarningExpressionEvaluator implements IExpressionEvaluator {
  final MultipleCustomizationWarningQuery query;

  MultipleCustomizationWarningExpressionEvaluator(final MultipleCustomizationWarningQuery myQuery) {
    this.query = myQuery;
  }

  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern MultipleCustomizationWarning";
  }

  @Override
  public Iterable<String> getInputParameterNames() {
    // This name must match the body variable n, which holds the match count, or the provider
    // cannot supply the value.
    return Arrays.asList("n");
  }

  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Integer n = (Integer) provider.getValue("n");
    return MultipleCustomizationWarningQuerySpecification.isMultiple(n);
  }
}
