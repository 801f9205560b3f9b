/*
 * Function that picks the element a multiplicity-not-on-association violation is reported on: the
 * match's classifier, not an association.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class MultiplicityNotOnAssociationElementFunction implements Function {
  final MultiplicityNotOnAssociationRuleProvider context;
  
  MultiplicityNotOnAssociationElementFunction(final MultiplicityNotOnAssociationRuleProvider context) {
    this.context = context;
  }
  
  public Element element(final MultiplicityNotOnAssociationMatch it) {
    return it.getClassifier();
  }
  
  /**
   * A non-MultiplicityNotOnAssociationMatch argument throws ClassCastException.
   */
  public Object apply(final Object p) {
    return element((MultiplicityNotOnAssociationMatch)p);
  }
}
