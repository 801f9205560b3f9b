/*
 * Given a misplaced element, treats each stereotype it receives as a filter over the elements
 * owned by that element's owner. Every named sibling carrying the stereotype becomes a move target
 * through NamedElementConsumer. The list it holds belongs to getElementFixes and is shared with
 * these helper classes.
 */
package com.garratix.instaschema.validation.fixes;

import com.google.common.collect.Iterables;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
class OwnedStereotypeConsumer implements Consumer {
  /**
   * Despite its name, this field holds the misplaced element passed as edge by getElementFixes,
   * not a stereotype.
   */
  final NamedElement stereotype;
  
  final ArrayList elementFixes;
  
  final FixFactory factory;
  
  OwnedStereotypeConsumer(final FixFactory _factory, final NamedElement _stereotype, final ArrayList _elementFixes) {
    factory = _factory;
    stereotype = _stereotype;
    elementFixes = _elementFixes;
  }
  
  public void addOwnedElementFixes(final Stereotype target) {
    StereotypeMatcher _stereotypeMatcher = new StereotypeMatcher(this, target);
    // The owner must be non-null. The element is itself among its owner's owned elements, so it
    // also passes the filter when it carries target.
    Iterable<Element> _ownedElement = this.stereotype.getOwner().getOwnedElement();
    // StereotypeMatcher acts as the predicate, and the filtered result is a lazy view that is
    // iterated once below.
    final Iterable<Element> ownersOwnedElements = IterableExtensions.<Element>filter(_ownedElement, _stereotypeMatcher);
    NamedElementConsumer _namedElementConsumer = new NamedElementConsumer(this);
    Iterables.<NamedElement>filter(ownersOwnedElements, NamedElement.class).forEach(_namedElementConsumer);
  }
  
  public void accept(final Object it) {
    this.addOwnedElementFixes(((Stereotype) it));
  }
}
