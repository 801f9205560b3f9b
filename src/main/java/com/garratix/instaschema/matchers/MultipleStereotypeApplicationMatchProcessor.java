package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultipleCustomizationWarningMatch;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * Subclasses implement onMatch to receive the stereotype and the customization class of each
 * MultipleCustomizationWarning match.
 */
@SuppressWarnings("all")
public abstract class MultipleStereotypeApplicationMatchProcessor implements IMatchProcessor<MultipleCustomizationWarningMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * 
   * @param pStereotype the stereotype of the currently processed match
   * @param pCustomizationInstance the customization of the currently processed match
   */
  public abstract void onMatch(final Stereotype pStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomizationInstance);
  
  @Override
  public void process(final MultipleCustomizationWarningMatch match) {
    // The customization is passed as the second argument, even though the parameter is named
    // pCustomizationInstance.
    onMatch(match.getSt(), match.getCustomization());
  }
}
