package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Specialization class for {@link CustomizationEndpointTypesMatch2} that provides immutable implementation of Match interface.
 * 
 * @see CustomizationEndpointTypesMatch2
 * 
 */
@SuppressWarnings("all")
final class ImmutableCustomizationEndpointTypesMatch2 extends CustomizationEndpointTypesMatch2 {
  /**
   * Every setter and set(...) on this instance throws UnsupportedOperationException.
   */
  ImmutableCustomizationEndpointTypesMatch2(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    super(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
  
  @Override
  public boolean isMutable() {
    // Makes toImmutable return this instance and makes every setter throw.
    return false;
  }
}
