/*
 * Maps a missing-suggested-owned-type match to the element it is reported on, which is the match's
 * first class. No rule-set state is read.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class OwnerTypeElementFunction implements Function {
  final MissingOwnedTypeRuleFactory owner;

  OwnerTypeElementFunction(final MissingOwnedTypeRuleFactory owner) {
    this.owner = owner;
  }

  public Element elementOf(final MissingSuggestedOwnedTypeMatch match) {
    return match.getFirstClass();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then throws NullPointerException in elementOf.
    return elementOf((MissingSuggestedOwnedTypeMatch)match);
  }
}
