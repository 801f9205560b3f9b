/*
 * Makes a DirectedAssociationTypeMatch writable: isMutable always answers true, so set and the
 * typed setters change fields in place; newEmptyMatch and newMutableMatch create these.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

@SuppressWarnings("all")
final class MutableDirectedAssociationTypeMatch extends DirectedAssociationTypeMatch {
  MutableDirectedAssociationTypeMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    super(pAssociation, pFirstStereotype, pSecondStereotype);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
}
