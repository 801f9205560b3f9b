package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultipleCustomizationErrorMatch;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * Adapts matches to a two-argument callback, so subclasses receive typed values instead of a match
 * object.
 */
@SuppressWarnings("all")
public abstract class MultipleCustomizationErrorMatchProcessor implements IMatchProcessor<MultipleCustomizationErrorMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * 
   * @param pStereotype the value of pattern parameter st in the currently processed match
   * @param pCustomization the value of pattern parameter customization in the currently processed match
   */
  public abstract void onMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization);
  
  @Override
  public void process(final MultipleCustomizationErrorMatch match) {
    // Arguments are passed in pattern order, with the stereotype first and the customization
    // second.
    onMatch(match.getStereotype(), match.getCustomization());
  }
}
