package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/**
 * An immutable implementation of {@link IdPropertyEqualityErrorMatch}.
 * 
 * <p>Its internal state cannot be changed.
 * 
 * @see IdPropertyEqualityErrorMatch
 * @see MutableIdPropertyEqualityErrorMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableIdPropertyEqualityErrorMatch extends IdPropertyEqualityErrorMatch {
  /**
   * To instantiate the pattern-specific match implementations, use the static factory methods of {@link IdPropertyEqualityErrorMatch}.
   * 
   */
  ImmutableIdPropertyEqualityErrorMatch(final NamedElement pElement, final Property pProperty) {
    // The parent class keeps these values from changing once stored.
    super(pElement, pProperty);
  }
  
  @Override
  public boolean isMutable() {
    // Every inherited setter throws UnsupportedOperationException for this class.
    return false;
  }
}
