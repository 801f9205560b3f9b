/*
 * Builds the read-only form of the three-parameter base match; the base class's newMatch and
 * toImmutable both create this type.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Specialization class for {@link CustomizationEndpointTypesWithInheritanceMatch} that provides immutable implementation of Match interface.
 * 
 * @see CustomizationEndpointTypesWithInheritanceMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableCustomizationEndpointTypesWithInheritanceMatch extends CustomizationEndpointTypesWithInheritanceMatch {
  ImmutableCustomizationEndpointTypesWithInheritanceMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    super(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
  
  @Override
  public boolean isMutable() {
    // Returning false makes every setter and set in the base class throw
    // UnsupportedOperationException, and makes toImmutable return this same object.
    return false;
  }
}
