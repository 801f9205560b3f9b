package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationEndpointTypesQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

/**
 * Immutable implementation of {@link com.garratix.instaschema.matches.CustomizationEndpointTypesMatch}.
 * 
 * @see CustomizationEndpointTypesMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableCustomizationEndpointTypesMatch extends CustomizationEndpointTypesMatch {
  /**
   * Initializes (partial) immutable match.
   * 
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSource the fixed value of pattern parameter source, or null if not bound.
   * @param pTarget the fixed value of pattern parameter target, or null if not bound.
   */
  ImmutableCustomizationEndpointTypesMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
    // The fields are set once here; the inherited setters throw for this class.
    super(pCustomizationStereotypeInstance, pSource, pTarget);
    
  }
  
  @Override
  public boolean isMutable() {
    // False makes the setters throw and lets toImmutable return this same object.
    return false;
  }

  @Override
  public CustomizationEndpointTypesMatch toImmutable() {
    // Relies on the parent, which returns this instance because the match is immutable.
    return super.toImmutable();
  }
  

  @Override
  public CustomizationEndpointTypesQuerySpecification specification() {
    // Delegates to the parent, which wraps the checked exception from instance() in an
    // IllegalStateException.
    return super.specification();
  }
}
