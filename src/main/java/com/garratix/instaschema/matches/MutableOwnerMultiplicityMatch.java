/*
 * Mutable form of an owner-multiplicity match, returned by newEmptyMatch, newMutableMatch and the
 * matcher's arrayToMatchMutable as partial query input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

@SuppressWarnings("all")
final class MutableOwnerMultiplicityMatch extends BidirectionalOwnerMultiplicityMatch {
  MutableOwnerMultiplicityMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Returning true lets the setters change fields, which also changes hashCode and equals;
   * toImmutable copies current values into a new immutable match.
   */
  @Override
  public boolean isMutable() {
    return true;
  }
}
