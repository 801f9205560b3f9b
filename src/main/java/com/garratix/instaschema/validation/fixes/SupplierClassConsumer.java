/*
 * Fans each supplier class out over a fixed set of stereotypes: for every class, a new
 * SupplierStereotypeConsumer adds one fix per stereotype. With a classes and b stereotypes, the
 * shared list gains a×b fixes.
 */
package com.garratix.instaschema.validation.fixes;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class SupplierClassConsumer implements Consumer {
  final List fixes;
  
  final Iterable stereotypes;
  
  final FixFactory factory;
  
  SupplierClassConsumer(final FixFactory _factory, final List _fixes, final Iterable _stereotypes) {
    factory = _factory;
    fixes = _fixes;
    stereotypes = _stereotypes;
  }
  
  public void processClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class it) {
    // The child reaches the fix list through this object, so all fixes land in one list.
    SupplierStereotypeConsumer _supplierStereotypeConsumer = new SupplierStereotypeConsumer(this, it);
    this.stereotypes.forEach(_supplierStereotypeConsumer);
  }
  
  public void accept(final Object it) {
    this.processClass(((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) it));
  }
}
