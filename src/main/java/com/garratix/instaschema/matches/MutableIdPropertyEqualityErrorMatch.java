package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/**
 * A mutable implementation of {@link IdPropertyEqualityErrorMatch}.
 * 
 * <p>Its internal state can be changed (partial matches can be extended).
 * 
 * @see IdPropertyEqualityErrorMatch
 * @see ImmutableIdPropertyEqualityErrorMatch
 * 
 */
@SuppressWarnings("all")
final class MutableIdPropertyEqualityErrorMatch extends IdPropertyEqualityErrorMatch {
  /**
   * To instantiate the pattern-specific match implementations, use the static factory methods of {@link IdPropertyEqualityErrorMatch}.
   * 
   */
  MutableIdPropertyEqualityErrorMatch(final NamedElement pElement, final Property pProperty) {
    // Null arguments leave parameters unbound until they are set.
    super(pElement, pProperty);
  }
  
  @Override
  public boolean isMutable() {
    // Allows the inherited setters to write, and makes toImmutable() copy the match.
    return true;
  }
}
