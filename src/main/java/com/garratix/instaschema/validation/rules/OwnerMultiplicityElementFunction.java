/*
 * Function that gives the class from an incorrect source multiplicity stereotype match as the
 * element OwnerMultiplicityRule reports its violation on.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerMultiplicityElementFunction implements Function {
  final OwnerMultiplicityRule context;
  
  OwnerMultiplicityElementFunction(final OwnerMultiplicityRule context) {
    this.context = context;
  }
  
  public Element element(final IncorrectSourceMultiplicityStereotypeMatch it) {
    return it.getClazz();
  }
  
  /**
   * A non-IncorrectSourceMultiplicityStereotypeMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return element((IncorrectSourceMultiplicityStereotypeMatch)p);
  }
}
