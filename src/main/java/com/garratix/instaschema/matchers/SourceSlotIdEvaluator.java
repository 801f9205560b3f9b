/*
 * Checks the source slot's defining-feature name for the endpoint-types pattern. It reads the
 * value bound to sourceSlotID and passes the result of containsTypesForSource back to the engine
 * as a filter.
 */
package com.garratix.instaschema.matchers;

import java.util.Arrays;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;

class SourceSlotIdEvaluator implements IExpressionEvaluator {
  final CustomizationEndpointTypesQuery query;

  SourceSlotIdEvaluator(final CustomizationEndpointTypesQuery query) {
    super();
    this.query = query;
  }

  public String getShortDescription() {
    return "Expression evaluation from pattern getCustomizationEndpointTypes";
  }

  public Iterable<String> getInputParameterNames() {
    return Arrays.asList("sourceSlotID");
  }

  public Object evaluateExpression(final IValueProvider provider) {
    // The String cast matches the String data type that the pattern requires for this variable.
    String sourceSlotID = (java.lang.String) provider.getValue("sourceSlotID");
    // The lookup is delegated to a static method, so the stored query plays no part in the result.
    return CustomizationEndpointTypesQuerySpecification.containsTypesForSource(sourceSlotID);
  }
}
