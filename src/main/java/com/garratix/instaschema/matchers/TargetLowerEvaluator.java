/*
 * Supplies the check expression that the lower-multiplicity query body attaches: it reads the
 * lowerID value bound by the engine and returns the result of the specification's static name
 * test, and the engine keeps only bindings the test accepts.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

/**
 * Evaluates the name check of the targetLowerMultiplicity pattern on lowerID.
 */
@SuppressWarnings("all")
class TargetLowerEvaluator implements IExpressionEvaluator {
  final TargetLowerMultiplicityQuery query;

  public String getShortDescription() {
    return "Expression evaluation from pattern targetLowerMultiplicity";
  }

  public Iterable<String> getInputParameterNames() {
    // Must equal the body's variable name, since evaluateExpression reads the value under this
    // same key.
    return Arrays.asList("lowerID");
  }

  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Object lowerIDCasted = provider.getValue("lowerID");
    java.lang.String lowerID = (java.lang.String) lowerIDCasted;
    return TargetLowerMultiplicityQuerySpecification.isTargetLowerMultiplicityName(lowerID);
  }

  public TargetLowerEvaluator(final TargetLowerMultiplicityQuery query) {
    super();
    this.query = query;
  }
}
