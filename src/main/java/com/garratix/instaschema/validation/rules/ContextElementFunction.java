/*
 * Maps a duplicate-id match to the model element that the issue is reported on by reading the
 * match's element; no rule-set state is read.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class ContextElementFunction implements Function {
  final DuplicateIdErrorRuleFactory owner;

  ContextElementFunction(final DuplicateIdErrorRuleFactory owner) {
    this.owner = owner;
  }

  public Element elementOf(final IdPropertyEqualityErrorMatch match) {
    return match.getElement();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then fails with NullPointerException inside elementOf.
    return elementOf((IdPropertyEqualityErrorMatch)match);
  }
}
