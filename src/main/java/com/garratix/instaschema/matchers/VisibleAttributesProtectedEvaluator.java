/*
 * Supplies an expression for the visibleAttributesOfClass pattern whose value is whatever
 * VisibleAttributesOfClassQuerySpecification.getProtectedVisibility returns.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class VisibleAttributesProtectedEvaluator implements IExpressionEvaluator {
  final VisibleAttributesOfClassQuery query;
  
  VisibleAttributesProtectedEvaluator(final VisibleAttributesOfClassQuery query) {
    this.query = query;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern visibleAttributesOfClass";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // An empty input list means the engine binds no variables first. The provider is never read,
    // so the result does not depend on the current match.
    return Arrays.asList(new String[0]);
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    return VisibleAttributesOfClassQuerySpecification.getProtectedVisibility();
  }
}
