/*
 * Supplies the check expression for the upper-multiplicity query: it reads the upperID bound in
 * the body and returns the specification's substring test, so a feature named
 * targetUpperMultiplicity passes and targetLowerMultiplicity fails.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class TargetUpperEvaluator implements IExpressionEvaluator {
  final TargetUpperMultiplicityQuery query;

  public String getShortDescription() {
    return "Expression evaluation from pattern targetUpperMultiplicity";
  }

  public Iterable<String> getInputParameterNames() {
    // Must equal the body's variable name, because evaluateExpression fetches the value by this
    // key.
    return Arrays.asList("upperID");
  }

  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    Object upperIDCasted = provider.getValue("upperID");
    java.lang.String upperID = (java.lang.String) upperIDCasted;
    return TargetUpperMultiplicityQuerySpecification.isUpperMultiplicityName(upperID);
  }

  public TargetUpperEvaluator(final TargetUpperMultiplicityQuery query) {
    super();
    this.query = query;
  }
}
