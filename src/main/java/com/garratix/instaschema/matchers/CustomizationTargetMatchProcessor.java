/*
 * Adapts VIATRA's untyped match callback to a typed one: process casts each match to
 * CustomizationTargetSetMatch, onMatch extracts the stereotype instance and its slot, and a
 * subclass handles them in onInstanceSlot.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationTargetSetMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

@SuppressWarnings("all")
public abstract class CustomizationTargetMatchProcessor implements IMatchProcessor {
  public abstract void onInstanceSlot(final InstanceSpecification customizationStereotypeInstance, final Slot targetSlot);
  
  public void onMatch(final CustomizationTargetSetMatch match) {
    onInstanceSlot(match.getCustomizationStereotypeInstance(), match.getTargetSlot());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // A match of any other type throws ClassCastException here.
    onMatch((CustomizationTargetSetMatch) match);
  }
}
