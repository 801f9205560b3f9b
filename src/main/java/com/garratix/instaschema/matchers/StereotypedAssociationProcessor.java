package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor for BidirectionalNatureMatch matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract onStereotypedAssociation().
 * 
 */
@SuppressWarnings("all")
public abstract class StereotypedAssociationProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   * @param pMatch the association of the match that has been found
   * 
   */
  public abstract void onStereotypedAssociation(final Association pMatch, final Stereotype type1, final Stereotype type2);
  
  /**
   * Splits the match into its association and two stereotypes for the abstract callback.
   */
  public void onMatch(final com.garratix.instaschema.matches.BidirectionalNatureMatch pMatch) {
    onStereotypedAssociation(pMatch.getAssociation(), pMatch.getStereotype1(), pMatch.getStereotype2());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // Any match that is not a BidirectionalNatureMatch causes a ClassCastException here.
    onMatch((com.garratix.instaschema.matches.BidirectionalNatureMatch) match);
  }
}
