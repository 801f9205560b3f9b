/*
 * Hands out the InstaSchemaPatternGroup3 query group returned by its getInstance method, both
 * directly through getQueries and as a no-argument function through apply.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InstaSchemaPatternGroup3;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@SuppressWarnings("all")
class ValidationQueriesProvider implements Function0 {
  final ViatraValidationManager context;

  ValidationQueriesProvider(final ViatraValidationManager context) {
    this.context = context;
  }

  public InstaSchemaPatternGroup3 getQueries() {
    try {
      return InstaSchemaPatternGroup3.getInstance();
    } catch (Throwable e) {
      // Any throwable from getInstance is rethrown as is, without wrapping, through sneakyThrow.
      throw Exceptions.sneakyThrow(e);
    }
  }

  public Object apply() {
    return getQueries();
  }
}
