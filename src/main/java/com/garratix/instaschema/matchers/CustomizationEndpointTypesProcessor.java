package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationEndpointTypesWithInheritanceMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Callback base class: subclasses implement the typed onMatch for each match.
 */
public abstract class CustomizationEndpointTypesProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   * @param pStereotypeInstance the value of pattern parameter customizationStereotypeInstance in the currently processed match
   * @param pOwnerChild the value of pattern parameter source in the currently processed match
   * @param pTargetChild the value of pattern parameter target in the currently processed match
   * 
   */
  public abstract void onMatch(final InstanceSpecification pStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwnerChild, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pTargetChild);

  /**
   * Unpacks the match fields in the order stereotype instance, source (owner child), target.
   */
  public void onMatch(final CustomizationEndpointTypesWithInheritanceMatch match) {
    onMatch(match.getStereotypeInstance(), match.getOwnerChild(), match.getTargetChild());
  }

  /**
   * Fails with a ClassCastException for any match other than CustomizationEndpointTypesWithInheritanceMatch.
   */
  @Override
  public void process(final IPatternMatch match) {
    onMatch((CustomizationEndpointTypesWithInheritanceMatch)match);
  }
}
