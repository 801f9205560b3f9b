/*
 * Forms the inner step of the supplier fan-out. It pairs one supplier class with each stereotype
 * it receives and adds an AddStereotypeToEndpointAction to the fix list held by its parent
 * SupplierClassConsumer.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.function.Consumer;

@SuppressWarnings("all")
class SupplierStereotypeConsumer implements Consumer {
  final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class classRef;
  
  final SupplierClassConsumer consumer;
  
  SupplierStereotypeConsumer(final SupplierClassConsumer _consumer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class _classRef) {
    consumer = _consumer;
    classRef = _classRef;
  }
  
  public void addStereotypeFix(final Stereotype it) {
    AddStereotypeToEndpointAction _addStereotypeToEndpointAction = new AddStereotypeToEndpointAction(this.classRef, it);
    // Writing through the parent's field keeps every supplier class's fixes in the single list
    // from getSupplierFixes.
    this.consumer.fixes.add(_addStereotypeToEndpointAction);
  }
  
  public void accept(final Object it) {
    this.addStereotypeFix(((Stereotype) it));
  }
}
