package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Specialization class for {@link PossibleOwningTypesMatch} that provides immutable implementation of Match interface.
 * 
 * @see PossibleOwningTypesMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutablePossibleOwningTypesMatch extends PossibleOwningTypesMatch {
  /**
   * Every setter on this instance throws UnsupportedOperationException.
   */
  ImmutablePossibleOwningTypesMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    super(pStereotypeInstance, pPossibleType);
  }
  
  @Override
  public boolean isMutable() {
    // Makes toImmutable return this instance and makes setters throw.
    return false;
  }
}
