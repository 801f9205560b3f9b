/*
 * Serves as the element function of Multiple_Customization2_Rule, reporting each warning match
 * against the customization element stored in the match.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class Customization2ElementFunction implements Function {
  final MultipleCustomization2RuleProvider owner;

  Customization2ElementFunction(final MultipleCustomization2RuleProvider owner) {
    this.owner = owner;
  }

  public Element elementOf(final MultipleCustomizationWarningMatch match) {
    return match.getCustomization();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then throws NullPointerException in elementOf.
    return elementOf((MultipleCustomizationWarningMatch)match);
  }
}
