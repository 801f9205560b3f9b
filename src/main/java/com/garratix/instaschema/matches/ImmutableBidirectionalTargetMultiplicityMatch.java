/*
 * Immutable form of a target-multiplicity match, created by
 * BidirectionalTargetMultiplicityMatch.newMatch and by toImmutable when it is called on a mutable
 * match.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

@SuppressWarnings("all")
final class ImmutableBidirectionalTargetMultiplicityMatch extends BidirectionalTargetMultiplicityMatch {
  ImmutableBidirectionalTargetMultiplicityMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Returning false makes set and every setter throw UnsupportedOperationException, and lets
   * toImmutable return this same object.
   */
  @Override
  public boolean isMutable() {
    return false;
  }
}
