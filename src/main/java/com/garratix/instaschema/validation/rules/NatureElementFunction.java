/*
 * Function that gives the association from a bidirectional nature match as the element its
 * violation is reported on.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.BidirectionalNatureMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class NatureElementFunction implements Function {
  final MissingBidirectionalNatureRule context;
  
  NatureElementFunction(final MissingBidirectionalNatureRule context) {
    this.context = context;
  }
  
  public Element element(final BidirectionalNatureMatch it) {
    return it.getAssociation();
  }
  
  /**
   * A non-BidirectionalNatureMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return element((BidirectionalNatureMatch)p);
  }
}
