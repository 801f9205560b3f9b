/*
 * Makes a DirectedAssociationTypeMatch read-only: isMutable always answers false, so set and all
 * three typed setters throw UnsupportedOperationException; DirectedAssociationTypeMatch.newMatch
 * creates these instances.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

@SuppressWarnings("all")
final class ImmutableDirectedAssociationTypeMatch extends DirectedAssociationTypeMatch {
  ImmutableDirectedAssociationTypeMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    super(pAssociation, pFirstStereotype, pSecondStereotype);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
}
