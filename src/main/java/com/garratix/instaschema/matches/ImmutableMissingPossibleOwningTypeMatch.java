package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

/**
 * Immutable match of the com.garratix.instaschema.queries.MissingPossibleOwningType pattern,
 * to be used in conjunction with {@link MissingPossibleOwningTypeMatcher}.
 * 
 * @see MissingPossibleOwningTypeMatch
 * @see MissingPossibleOwningTypeMatcher
 * 
 */
final class ImmutableMissingPossibleOwningTypeMatch extends MissingPossibleOwningTypeMatch {
/**
 * Carries the three values unchanged; isMutable being false makes every setter throw.
 */
ImmutableMissingPossibleOwningTypeMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    super(pFirstClass, pStereotype, pSecondClass);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
