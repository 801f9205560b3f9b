/*
 * Serves as the element function of Missing_Possible_Owner_Type_Rule, reporting each match against
 * the first class stored in the match.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class PossibleOwnerTypeElementFunction implements Function {
  final MissingPossibleOwnerTypeRuleProvider owner;

  PossibleOwnerTypeElementFunction(final MissingPossibleOwnerTypeRuleProvider owner) {
    this.owner = owner;
  }

  public Element elementOf(final MissingPossibleOwningTypeMatch match) {
    return match.getFirstClass();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then throws NullPointerException in elementOf.
    return elementOf((MissingPossibleOwningTypeMatch)match);
  }
}
