/*
 * EVM listener that, at the end of each transaction, publishes any pending validation result
 * changes once, if the suite has marked them dirty.
 */
package com.garratix.instaschema.validation.rules;

import org.eclipse.viatra.transformation.evm.api.adapter.AbstractEVMListener;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
class TransactionEndListener extends AbstractEVMListener {
  final ViatraValidationManager suite;
  
  TransactionEndListener(final ViatraValidationManager suite) {
    this.suite = suite;
  }
  
  public void endTransaction(final String transaction) {
    try {
      if (this.suite.dirty) {
        this.suite.fireResultChanged.invoke(this.suite.resultProvider);
        this.suite.resultProvider.update();
        // The flag is cleared only after both calls succeed, so if either call throws, the change
        // is reported again at the next transaction end.
        this.suite.dirty = false;
      }
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
