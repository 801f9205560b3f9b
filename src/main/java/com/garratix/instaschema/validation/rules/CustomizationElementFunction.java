/*
 * Serves as the element function of Multiple_Customization_Rule, reporting each error match
 * against the customization element that the match holds.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

@SuppressWarnings("all")
class CustomizationElementFunction implements Function {
  final MultipleCustomizationRuleProvider owner;

  CustomizationElementFunction(final MultipleCustomizationRuleProvider owner) {
    this.owner = owner;
  }

  public Element elementOf(final MultipleCustomizationErrorMatch match) {
    return match.getCustomization();
  }

  @Override
  public Object apply(final Object match) {
    // A null match passes the cast and then throws NullPointerException in elementOf.
    return elementOf((MultipleCustomizationErrorMatch)match);
  }
}
