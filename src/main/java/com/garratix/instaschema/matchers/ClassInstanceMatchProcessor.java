/*
 * Adapts VIATRA's untyped match callback to a typed one: process casts each incoming match to
 * CustomizationMatch, onMatch unpacks its class and its stereotype instance, and a subclass
 * handles that pair in onClassInstance.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

@SuppressWarnings("all")
public abstract class ClassInstanceMatchProcessor implements IMatchProcessor {
  public abstract void onClassInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customization, final InstanceSpecification customizationStereotypeInstance);
  
  public void onMatch(final CustomizationMatch match) {
    onClassInstance(match.getCustomization(), match.getCustomizationStereotypeInstance());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // Any match that is not a CustomizationMatch fails here with ClassCastException.
    onMatch((CustomizationMatch) match);
  }
}
