package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.MissingSuggestedOwnedTypeMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * Adapter over MissingSuggestedOwnedTypeMatch that unpacks each match into a typed callback;
 * subclasses implement only the three-argument form.
 */
public abstract class MissingOwningTypeProcessor implements IMatchProcessor<MissingSuggestedOwnedTypeMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pFirstClass
   * 		the value of pattern parameter firstClass in the currently processed match
   * @param pStereotype
   * 		the value of pattern parameter stereotype in the currently processed match
   * @param pSecondClass
   * 		the value of pattern parameter secondClass in the currently processed match
   * 
   */
  public abstract void process(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pFirstClass, final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pSecondClass);
  
  @Override
  public void process(final MissingSuggestedOwnedTypeMatch match) {
    // Order is firstClass, stereotype, secondClass, following the match getters.
    process(match.getFirstClass(), match.getStereotype(), match.getSecondClass());
  }
}
