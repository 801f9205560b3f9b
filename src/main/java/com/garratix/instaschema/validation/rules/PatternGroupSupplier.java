/*
 * Supplier that returns the InstaSchemaPatternGroup singleton each time apply is called.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class PatternGroupSupplier implements Function0 {
  final ViatraValidationManager suite;
  
  PatternGroupSupplier(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public InstaSchemaPatternGroup supplyPatternGroup() {
    // Anything getInstance throws is rethrown unchanged by sneakyThrow, so the Function0 apply
    // signature needs no throws clause.
    try {
      return InstaSchemaPatternGroup.getInstance();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public Object apply() {
    return supplyPatternGroup();
  }
}
