/*
 * Turns VIATRA's untyped match callback into a typed one. process casts each match to
 * PossibleOwningTypesMatch, onMatch unpacks its two values, and subclasses implement
 * onPossibleOwningType.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PossibleOwningTypesMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A pattern-specific match processor for {@link PossibleOwningTypesMatch}.
 */
public abstract class PossibleOwningTypesMatchProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   */
  public abstract void onPossibleOwningType(final InstanceSpecification pStereotypeInstance, final Element pPossibleType);
  
  public void onMatch(final PossibleOwningTypesMatch match) {
    onPossibleOwningType(match.getStereotypeInstance(), match.getPossibleType());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // A match from any other pattern fails this cast with ClassCastException.
    onMatch((PossibleOwningTypesMatch) match);
  }
}
