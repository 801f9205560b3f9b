/*
 * Immutable form of an owner-multiplicity match, created by
 * BidirectionalOwnerMultiplicityMatch.newMatch, so tupleToMatch and arrayToMatch results arrive in
 * this form.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

@SuppressWarnings("all")
final class ImmutableOwnerMultiplicityMatch extends BidirectionalOwnerMultiplicityMatch {
  ImmutableOwnerMultiplicityMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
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
