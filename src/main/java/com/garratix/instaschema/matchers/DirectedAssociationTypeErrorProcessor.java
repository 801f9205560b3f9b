package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.DirectedAssociationTypeMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Subclasses receive each match of the DirectedAssociationTypeError pattern as its three unpacked
 * values, in parameter order.
 */
public abstract class DirectedAssociationTypeErrorProcessor implements IMatchProcessor {
  public abstract void handleMatch(Association elem, Stereotype expectedStereotype1, Stereotype expectedStereotype2);
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(DirectedAssociationTypeMatch)}.
   */
  public void handleMatch(final DirectedAssociationTypeMatch match) {
    // The argument order follows the pattern parameters: association, then the first and second
    // expected stereotype.
    handleMatch(match.getAssociation(), match.getFirstStereotype(), match.getSecondStereotype());
  }
  
  /**
   * Defers the functionality of {@link #process(IPatternMatch)} to type-safe method {@link #handleMatch(DirectedAssociationTypeMatch)}.
   */
  @Override
  public void process(final IPatternMatch match) {
    // The cast throws ClassCastException if a match of any other pattern is passed in.
    handleMatch((DirectedAssociationTypeMatch)match);
  }
}
