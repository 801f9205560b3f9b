/*
 * Read-only target multiplicity error match, returned by the base class newMatch and by
 * toImmutable when the source match is mutable.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/**
 * Immutable match of the com.garratix.instaschema.queries.DirectedAsssociationTargetMultiplicityError pattern.
 * 
 * @see DirectedAssociationTargetMultiplicityErrorMatch
 * 
 */
final class ImmutableTargetMultiplicityErrorMatch extends DirectedAssociationTargetMultiplicityErrorMatch {
  ImmutableTargetMultiplicityErrorMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
  
  @Override
  public boolean isMutable() {
    // Because this is false, setElem, setTargetRole and the other setters throw
    // UnsupportedOperationException, so field values stay as the constructor set them.
    return false;
  }
 }
