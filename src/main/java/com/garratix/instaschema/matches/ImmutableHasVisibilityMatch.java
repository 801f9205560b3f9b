package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

/**
 * An immutable implementation of {@link HasVisibilityMatch}.
 * 
 * <p>Its internal state cannot be changed.
 * 
 * @see HasVisibilityMatch
 * @see MutableHasVisibilityMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableHasVisibilityMatch extends HasVisibilityMatch {
  /**
   * To instantiate the pattern-specific match implementations, use the static factory methods of {@link HasVisibilityMatch}.
   * 
   */
  ImmutableHasVisibilityMatch(final Property pProperty, final VisibilityKind pVisibility) {
    // Holds the values as given; the parent class keeps them from being changed afterwards.
    super(pProperty, pVisibility);
  }
  
  @Override
  public boolean isMutable() {
    // Makes every setter in HasVisibilityMatch throw UnsupportedOperationException.
    return false;
  }
}
