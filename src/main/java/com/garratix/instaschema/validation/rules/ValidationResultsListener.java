/*
 * Listener on the active validation manager that refreshes the suite's violations whenever
 * validation results change, and ignores renewal.
 */
package com.garratix.instaschema.validation.rules;

import com.nomagic.magicdraw.validation.ActiveValidationManagerEvent;
import com.nomagic.magicdraw.validation.ActiveValidationManagerListener;

@SuppressWarnings("all")
class ValidationResultsListener implements ActiveValidationManagerListener {
  final ViatraValidationManager suite;
  
  ValidationResultsListener(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  /**
   * Left empty, so a renewal event triggers no refresh.
   */
  public void renewed() {
  }
  
  public void validationResultsChanged(final ActiveValidationManagerEvent it) {
    this.suite.refreshViolations();
  }
}
