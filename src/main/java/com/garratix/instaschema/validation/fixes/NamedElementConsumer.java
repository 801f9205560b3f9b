/*
 * For each named element it receives, adds a MoveElementAction that pairs the parent's misplaced
 * element with that element. The action goes into the parent OwnedStereotypeConsumer's list, so
 * every move joins the list from getElementFixes.
 */
package com.garratix.instaschema.validation.fixes;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.function.Consumer;

@SuppressWarnings("all")
class NamedElementConsumer implements Consumer {
  final OwnedStereotypeConsumer parent;
  
  NamedElementConsumer(final OwnedStereotypeConsumer _parent) {
    parent = _parent;
  }
  
  public void addNamedElementFix(final NamedElement it) {
    MoveElementAction _moveElementAction = new MoveElementAction(this.parent.stereotype, it);
    this.parent.elementFixes.add(_moveElementAction);
  }
  
  public void accept(final Object it) {
    this.addNamedElementFix(((NamedElement) it));
  }
}
