package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationEndpointTypesMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for CustomizationEndpointTypesMatch matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 *
 */
public abstract class CustomizationEndpointTypesMatchProcessor implements IMatchProcessor<CustomizationEndpointTypesMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pCustomizationStereotypeInstance the value of pattern parameter customizationStereotypeInstance in the currently processed match
   * @param pSource the value of pattern parameter source in the currently processed match
   * @param pTarget the value of pattern parameter target in the currently processed match
   * 
   */
  public abstract void process(final InstanceSpecification pCustomizationStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pSource, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pTarget);
  
  @Override
  public void process(final CustomizationEndpointTypesMatch match) {
    // Unpacks the match in parameter order: the stereotype instance, then source, then target.
    // Both endpoints are UML Class elements, written fully qualified so they do not clash with
    // java.lang.Class.
    process(match.getCustomizationStereotypeInstance(), match.getSource(), match.getTarget());
  }
}
