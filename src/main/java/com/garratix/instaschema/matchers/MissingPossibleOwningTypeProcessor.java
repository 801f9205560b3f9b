package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.MissingPossibleOwningTypeMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * Adapter that unpacks a match into typed arguments; subclasses implement only the three-argument
 * process.
 */
public abstract class MissingPossibleOwningTypeProcessor implements IMatchProcessor<MissingPossibleOwningTypeMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pC0
   * 		the value of pattern parameter c1 in the currently processed match
   * @param pStereotype
   * 		the value of pattern parameter ownedType in the currently processed match
   * @param pC1
   * 		the value of pattern parameter c2 in the currently processed match
   * 
   */
  public abstract void process(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC0, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1);
  
  @Override
  public void process(final MissingPossibleOwningTypeMatch match) {
    // Arguments are passed in the order c1, ownedType, c2, which is the same order as the query
    // parameters.
    process(match.getFirstClass(), match.getStereotype(), match.getSecondClass());
  }
}
