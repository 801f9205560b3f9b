/*
 * Editable owner multiplicity error match, created by newEmptyMatch, newMutableMatch and the
 * matcher's arrayToMatchMutable, for filling in partial matches as query input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/**
 * Mutable match of the com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError pattern.
 * 
 * @see DirectedAssociationOwnerMultiplicityErrorMatch
 * 
 */
final class MutableOwnerMultiplicityErrorMatch extends DirectedAssociationOwnerMultiplicityErrorMatch {
  MutableOwnerMultiplicityErrorMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  @Override
  public boolean isMutable() {
    // True lets the base class setters assign fields; toImmutable then copies the current values
    // into a new immutable match.
    return true;
  }
 }
