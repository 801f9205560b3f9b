package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor for {@link DirectionalNatureMatch} matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
public abstract class MissingBidirectionalNatureProcessor implements IMatchProcessor<DirectionalNatureMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pAssociation the association of the currently processed match
   * @param pStereotype1 the first stereotype of the currently processed match
   * @param pStereotype2 the second stereotype of the currently processed match
   * 
   */
  public abstract void process(final Association pAssociation, final Stereotype pStereotype1, final Stereotype pStereotype2);
  
  /**
   * Forwards the association and both stereotypes in match order to the typed callback.
   */
  @Override
  public void process(final DirectionalNatureMatch match) {
    process(match.getAssociation(), match.getStereotype1(), match.getStereotype2());
  }
}
