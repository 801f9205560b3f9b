/*
 * Adapts untyped engine matches of the owner multiplicity error pattern to a typed four-argument
 * callback. process casts the match, the typed handleMatch unpacks its four values, and a subclass
 * implements the abstract handleMatch to act on them.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public abstract class OwnerMultiplicityErrorProcessor implements IMatchProcessor {
  /**
   * Subclasses receive the association, its owner role, and the expected lower and upper bounds,
   * in the same order as the pattern parameters.
   */
  public abstract void handleMatch(Association elem, Property ownerRole, LiteralUnlimitedNatural expectedLower, LiteralUnlimitedNatural expectedUpper);
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(DirectedAssociationOwnerMultiplicityErrorMatch)}.
   */
  public void handleMatch(final DirectedAssociationOwnerMultiplicityErrorMatch match) {
    // This overload reads the four fields from the match's getters and forwards them, so
    // subclasses never deal with the match object itself.
    handleMatch(match.getElem(), match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
  }
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(DirectedAssociationOwnerMultiplicityErrorMatch)}.
   */
  @Override
  public void process(final IPatternMatch match) {
    // Passing a match of any other pattern throws ClassCastException here, before any subclass
    // code runs.
    handleMatch((DirectedAssociationOwnerMultiplicityErrorMatch)match);
  }
}
