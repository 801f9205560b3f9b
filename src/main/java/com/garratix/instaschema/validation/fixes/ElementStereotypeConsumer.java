/*
 * Adds a RemoveStereotypeAction for one named element for each stereotype it receives.
 * getElementFixes runs it after the move fixes, so these removals fall between the moves and the
 * final delete fix.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.ArrayList;
import java.util.function.Consumer;

@SuppressWarnings("all")
class ElementStereotypeConsumer implements Consumer {
  final NamedElement element;
  
  /**
   * The field is declared as an ArrayList to match the list type that getElementFixes builds and
   * returns.
   */
  final ArrayList fixes;
  
  final FixFactory factory;
  
  ElementStereotypeConsumer(final FixFactory _factory, final NamedElement _element, final ArrayList _fixes) {
    factory = _factory;
    element = _element;
    fixes = _fixes;
  }
  
  public void addElementFix(final Stereotype it) {
    RemoveStereotypeAction _removeStereotypeAction = new RemoveStereotypeAction(this.element, it);
    this.fixes.add(_removeStereotypeAction);
  }
  
  public void accept(final Object it) {
    this.addElementFix(((Stereotype) it));
  }
}
