package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import com.garratix.instaschema.matches.SuggestedOwnedTypesMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Subclasses receive each SuggestedOwnedTypes match as a customization stereotype instance and a
 * possible type.
 */
public abstract class InstanceSpecificationElementProcessor implements IMatchProcessor {
  public abstract void handleMatch(InstanceSpecification customizationStereotypeInstance, Element possibleType);
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(SuggestedOwnedTypesMatch)}.
   */
  public void handleMatch(final SuggestedOwnedTypesMatch match) {
    // Passes the customization instance first, then the possible type element.
    handleMatch(match.getCustomizationStereotypeInstance(), match.getPossibleType());
  }
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(SuggestedOwnedTypesMatch)}.
   */
  @Override
  public void process(final IPatternMatch match) {
    // The cast throws ClassCastException if a match of any other pattern is passed in.
    handleMatch((SuggestedOwnedTypesMatch)match);
  }
}
