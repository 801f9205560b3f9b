/*
 * Function that gives the element class of a stereotype name match as the element
 * OwnerMultiplicityAltRule reports its violation on.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityAltElementFunction implements Function {
  final OwnerMultiplicityAltRule context;
  
  OwnerMultiplicityAltElementFunction(final OwnerMultiplicityAltRule context) {
    this.context = context;
  }
  
  public Element element(final StereotypeNameMatch it) {
    return it.getElementClass();
  }
  
  /**
   * A non-StereotypeNameMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return element((StereotypeNameMatch)p);
  }
}
