/*
 * Turns each stereotype it receives into a RemoveStereotypeAction on one association and appends
 * it to a fix list owned by its creator, so FixFactory.getAssociationFixes gets one removal fix
 * per domain stereotype by passing an instance to forEach.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings("all")
class AssociationStereotypeConsumer implements Consumer {
  final Association association;
  
  final List fixes;
  
  final FixFactory factory;
  
  AssociationStereotypeConsumer(final FixFactory _factory, final Association _association, final List _fixes) {
    factory = _factory;
    association = _association;
    fixes = _fixes;
  }
  
  public void addAssociationStereotypeFix(final Stereotype stereotype) {
    RemoveStereotypeAction _removeStereotypeAction = new RemoveStereotypeAction(this.association, stereotype);
    this.fixes.add(_removeStereotypeAction);
  }
  
  /**
   * This is the raw Consumer entry point, so an element that is not a Stereotype fails the cast
   * with a ClassCastException.
   */
  public void accept(final Object it) {
    this.addAssociationStereotypeFix(((Stereotype) it));
  }
}
