package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

import com.garratix.instaschema.matches.InvalidContainmentMatch;

/**
 * A match processor for {@link InvalidContainmentMatch}.
 * 
 * Clients should derive a class that implements the abstract three-argument process().
 * 
 */
@SuppressWarnings("all")
public abstract class IncorrectTargetMatchProcessor implements IMatchProcessor<InvalidContainmentMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pClassType the first value of the currently processed match
   * @param pStereotypeProperty the second value of the currently processed match
   * @param pSt the third value of the currently processed match
   * 
   */
  public abstract void process(final Classifier pClassType, final NamedElement pStereotypeProperty, final InstanceSpecification pSt);
  
  /**
   * Unpacks the match and passes its values to the three-argument process().
   */
  @Override
  public void process(final InvalidContainmentMatch match) {
    // Match accessors are mapped by position to the abstract method: element, container, then
    // stereotype instance.
    Classifier classType = match.getElement();
    NamedElement stereotypeProperty = match.getContainer();
    InstanceSpecification st = match.getStereotypeInstance();
    process(classType, stereotypeProperty, st);
  }
}
