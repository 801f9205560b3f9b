/*
 * Function that picks the element a directed association type violation is reported on: the
 * match's association.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class ElementFunction implements Function {
  final NatureRuleFactory context;
  
  ElementFunction(final NatureRuleFactory context) {
    this.context = context;
  }
  
  public Element element(final DirectedAssociationTypeMatch it) {
    return it.getAssociation();
  }
  
  /**
   * A non-DirectedAssociationTypeMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return element((DirectedAssociationTypeMatch)p);
  }
}
