/*
 * Supplies the check for the ownerLowerMultiplicity pattern: it reads the bound lowerID string and
 * returns whether it contains the text ownerLowerMultiplicity, which keeps or drops a candidate
 * slot.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class OwnerLowerMultiplicityEvaluator implements IExpressionEvaluator {
  final OwnerLowerMultiplicityQuery query;
  
  OwnerLowerMultiplicityEvaluator(final OwnerLowerMultiplicityQuery q) {
    this.query = q;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern ownerLowerMultiplicity";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    return Arrays.asList("lowerID");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    // A null lowerID would make String.contains throw NullPointerException.
    String var_lowerID = (String) provider.getValue("lowerID");
    return OwnerLowerMultiplicityQuerySpecification.containsOwnerLowerMultiplicity(var_lowerID);
  }
}
