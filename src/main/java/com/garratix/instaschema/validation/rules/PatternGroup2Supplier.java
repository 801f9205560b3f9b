/*
 * Supplier that returns the InstaSchemaPatternGroup2 singleton on each apply call.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup2;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class PatternGroup2Supplier implements Function0 {
  final ViatraValidationManager suite;
  
  PatternGroup2Supplier(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public InstaSchemaPatternGroup2 supplyPatternGroup2() {
    // Any Throwable from getInstance is rethrown unchanged through sneakyThrow, so apply declares
    // no checked exceptions.
    try {
      return InstaSchemaPatternGroup2.getInstance();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return supplyPatternGroup2();
  }
}
