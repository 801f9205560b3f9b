/*
 * Fans each client class out over a fixed set of stereotypes: for every class it receives, a fresh
 * ClientStereotypeConsumer adds one fix per stereotype. With a classes and b stereotypes, the
 * shared list gains a×b fixes.
 */
package com.garratix.instaschema.validation.fixes;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class ClientClassConsumer implements Consumer {
  final List fixes;
  
  final Iterable stereotypes;
  
  final FixFactory factory;
  
  ClientClassConsumer(final FixFactory _factory, final List _fixes, final Iterable _stereotypes) {
    factory = _factory;
    fixes = _fixes;
    stereotypes = _stereotypes;
  }
  
  public void processClientClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class it) {
    // The child reads fixes through this object, so both write into the same list.
    ClientStereotypeConsumer _clientStereotypeConsumer = new ClientStereotypeConsumer(this, it);
    this.stereotypes.forEach(_clientStereotypeConsumer);
  }
  
  public void accept(final Object it) {
    this.processClientClass(((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) it));
  }
}
