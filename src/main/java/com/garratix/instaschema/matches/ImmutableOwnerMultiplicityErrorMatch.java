/*
 * Read-only owner multiplicity error match, built by the base class newMatch, which the matcher
 * uses when turning tuples and arrays into results.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

/**
 * Immutable match of the com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError pattern.
 * 
 * @see DirectedAssociationOwnerMultiplicityErrorMatch
 * 
 */
final class ImmutableOwnerMultiplicityErrorMatch extends DirectedAssociationOwnerMultiplicityErrorMatch {
  ImmutableOwnerMultiplicityErrorMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  @Override
  public boolean isMutable() {
    // False makes every setter and set(...) throw UnsupportedOperationException, and lets
    // toImmutable return this instance without copying.
    return false;
  }
 }
