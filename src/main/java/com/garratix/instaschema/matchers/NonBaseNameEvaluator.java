/*
 * Supplies the name filter of MissingAttributeTagValue: it reads the bound "propname" value and
 * returns the Boolean from isNotBaseName.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

@SuppressWarnings("all")
class NonBaseNameEvaluator implements IExpressionEvaluator {
  final MissingAttributeTagValueQuery pattern;
  
  NonBaseNameEvaluator(final MissingAttributeTagValueQuery pattern) {
    this.pattern = pattern;
  }
  
  @Override
  public String getShortDescription() {
    return "Expression evaluation from pattern MissingAttributeTagValue";
  }
  
  @Override
  public Iterable<String> getInputParameterNames() {
    // This name must equal the variable name created in the query body, because the provider looks
    // values up by that name.
    return Arrays.asList("propname");
  }
  
  @Override
  public Object evaluateExpression(final IValueProvider provider) {
    String propname = (String) provider.getValue("propname");
    // Returns a Boolean, which the engine uses to keep or drop the candidate match.
    return MissingAttributeTagValueSpecification.isNotBaseName(propname);
  }
}
