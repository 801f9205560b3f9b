/*
 * Predicate over EMF adapters that accepts only QueryEngineAdapter instances, so the validation
 * engine's adapters can be picked out of an adapter list.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.validation.messages.QueryEngineAdapter;

import java.util.function.Predicate;

import org.eclipse.emf.common.notify.Adapter;

@SuppressWarnings("all")
class AdapterFilterPredicate implements Predicate {
  final ViatraValidationManager suite;
  
  AdapterFilterPredicate(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public boolean isValidationAdapter(final Adapter it) {
    return (it instanceof QueryEngineAdapter);
  }
  
  /**
   * The cast comes before the test, so a non-Adapter argument throws ClassCastException, while
   * null passes the cast and yields false.
   */
  public boolean test(final Object arg) {
    return isValidationAdapter(((Adapter)arg));
  }
}
