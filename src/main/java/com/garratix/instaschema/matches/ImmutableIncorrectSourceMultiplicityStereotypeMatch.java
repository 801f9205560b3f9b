package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

/**
 * An immutable implementation of {@link IncorrectSourceMultiplicityStereotypeMatch}.
 * 
 * <p>Its internal state cannot be changed.
 * 
 * @see IncorrectSourceMultiplicityStereotypeMatch
 * @see MutableIncorrectSourceMultiplicityStereotypeMatch
 * 
 */
@SuppressWarnings("all")
final class ImmutableIncorrectSourceMultiplicityStereotypeMatch extends IncorrectSourceMultiplicityStereotypeMatch {
  /**
   * To instantiate the pattern-specific match implementations, use the static factory methods of {@link IncorrectSourceMultiplicityStereotypeMatch}.
   * 
   */
  ImmutableIncorrectSourceMultiplicityStereotypeMatch(final Class pClazz, final String pText) {
    // The parent class keeps these values from changing once stored.
    super(pClazz, pText);
  }
  
  @Override
  public boolean isMutable() {
    // Makes all inherited setters throw UnsupportedOperationException.
    return false;
  }
}
