package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

/**
 * Mutable match of the com.garratix.instaschema.queries.MissingPossibleOwningType pattern,
 * to be used in conjunction with {@link MissingPossibleOwningTypeMatcher}.
 * 
 * @see MissingPossibleOwningTypeMatch
 * @see MissingPossibleOwningTypeMatcher
 * 
 */
final class MutableMissingPossibleOwningTypeMatch extends MissingPossibleOwningTypeMatch {
/**
 * Carries the three values unchanged; isMutable being true allows the setters and set.
 */
MutableMissingPossibleOwningTypeMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    super(pFirstClass, pStereotype, pSecondClass);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
}
