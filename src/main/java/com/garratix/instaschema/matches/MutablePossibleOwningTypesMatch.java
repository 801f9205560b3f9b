package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Specialization class for {@link PossibleOwningTypesMatch} that provides mutable implementation of Match interface.
 * 
 * @see PossibleOwningTypesMatch
 * 
 */
@SuppressWarnings("all")
final class MutablePossibleOwningTypesMatch extends PossibleOwningTypesMatch {
  /**
   * Fields can be changed after construction through the setters.
   */
  MutablePossibleOwningTypesMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    super(pStereotypeInstance, pPossibleType);
  }
  
  @Override
  public boolean isMutable() {
    // Enables the setters; toImmutable returns a copy.
    return true;
  }
}
