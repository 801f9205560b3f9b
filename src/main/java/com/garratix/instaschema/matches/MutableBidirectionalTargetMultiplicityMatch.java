/*
 * Mutable form of a target-multiplicity match, created by newEmptyMatch and newMutableMatch so
 * callers can fill in parameters for a partial query.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

@SuppressWarnings("all")
final class MutableBidirectionalTargetMultiplicityMatch extends BidirectionalTargetMultiplicityMatch {
  MutableBidirectionalTargetMultiplicityMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Returning true lets set and the setters change fields, and makes toImmutable copy the current
   * values into a new immutable match.
   */
  @Override
  public boolean isMutable() {
    return true;
  }
}
