/*
 * Forms the inner step of the client fan-out. It pairs one client class with each stereotype it
 * receives and adds an AddStereotypeToEndpointAction to the list reached through its parent
 * ClientClassConsumer.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.function.Consumer;

@SuppressWarnings("all")
class ClientStereotypeConsumer implements Consumer {
  final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class clientClass;
  
  final ClientClassConsumer consumer;
  
  ClientStereotypeConsumer(final ClientClassConsumer _consumer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class _clientClass) {
    consumer = _consumer;
    clientClass = _clientClass;
  }
  
  public void addClientStereotypeFix(final Stereotype it) {
    AddStereotypeToEndpointAction _addStereotypeToEndpointAction = new AddStereotypeToEndpointAction(this.clientClass, it);
    // The list is reached through the parent's field rather than a reference of its own, so every
    // class's fixes gather in one list.
    this.consumer.fixes.add(_addStereotypeToEndpointAction);
  }
  
  public void accept(final Object it) {
    this.addClientStereotypeFix(((Stereotype) it));
  }
}
