/*
 * Function that maps a directed association type match to its association fixes. It passes the
 * validator's query engine, the match's association and both of its stereotypes to
 * constraintQueries.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;

import java.util.Collection;
import java.util.function.Function;

@SuppressWarnings("all")
class CollectionFunction implements Function {
  final NatureRuleFactory context;
  
  CollectionFunction(final NatureRuleFactory context) {
    this.context = context;
  }
  
  public Collection matches(final DirectedAssociationTypeMatch it) {
    return this.context.validator.constraintQueries.getAssociationFixes(this.context.validator.queryEngine, it.getAssociation(), it.getFirstStereotype(), it.getSecondStereotype());
  }
  
  /**
   * The cast rejects any other match type with ClassCastException.
   */
  public Object apply(final Object p) {
    return matches((DirectedAssociationTypeMatch)p);
  }
}
