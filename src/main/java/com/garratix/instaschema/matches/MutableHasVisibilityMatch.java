package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

/**
 * A mutable implementation of {@link HasVisibilityMatch}.
 * 
 * <p>Its internal state can be changed (partial matches can be extended).
 * 
 * @see HasVisibilityMatch
 * @see ImmutableHasVisibilityMatch
 * 
 */
@SuppressWarnings("all")
final class MutableHasVisibilityMatch extends HasVisibilityMatch {
  /**
   * To instantiate the pattern-specific match implementations, use the static factory methods of {@link HasVisibilityMatch}.
   * 
   */
  MutableHasVisibilityMatch(final Property pProperty, final VisibilityKind pVisibility) {
    // Values may be null and can be filled in later through the setters.
    super(pProperty, pVisibility);
  }
  
  @Override
  public boolean isMutable() {
    // Lets the setters in HasVisibilityMatch write, and makes toImmutable() return a copy.
    return true;
  }
}
