/*
 * Builds the editable form of the three-parameter base match, which the base class's newEmptyMatch
 * and newMutableMatch create.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Specialization class for {@link CustomizationEndpointTypesWithInheritanceMatch} that provides mutable implementation of Match interface.
 * 
 * @see CustomizationEndpointTypesWithInheritanceMatch
 * 
 */
@SuppressWarnings("all")
final class MutableCustomizationEndpointTypesMatch extends CustomizationEndpointTypesWithInheritanceMatch {
  MutableCustomizationEndpointTypesMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    super(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
  
  @Override
  public boolean isMutable() {
    // Returning true lets the base class's setters overwrite fields in place, and makes
    // toImmutable return a fresh immutable copy.
    return true;
  }
}
