/*
 * Fixed-value form of OwnerUpperMultiplicityMatch, created by newMatch and by toImmutable. Because
 * isMutable is false, set and both setters throw UnsupportedOperationException.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

/**
 * Immutable match of the pattern behind {@link OwnerUpperMultiplicityMatch}.
 */
@SuppressWarnings("all")
final class ImmutableOwnerUpperMultiplicityMatch extends OwnerUpperMultiplicityMatch {
  ImmutableOwnerUpperMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    super(pSchemaStereotypeInstance, pSourceUpper);
  }
  
  /**
   * With false here, toImmutable returns this instance itself instead of building a copy.
   */
  @Override
  public boolean isMutable() {
    return false;
  }
}
