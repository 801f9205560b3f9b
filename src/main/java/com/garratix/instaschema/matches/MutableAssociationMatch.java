/*
 * Editable form of the bidirectional association type error match, holding an association and two
 * stereotypes; it fixes isMutable to true and narrows the return types of toImmutable and
 * specification to the pattern's own match and specification classes.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;

final class MutableAssociationMatch extends BidirectionalAssociationTypeErrorMatch {
  /**
   *{@link BidirectionalAssociationTypeErrorMatch#BidirectionalAssociationTypeErrorMatch(Association, Stereotype, Stereotype)}
   */
  MutableAssociationMatch(Association pAssociation, Stereotype pSource, Stereotype pTarget) {
    // Arguments pass straight to the parent in association, source, target order.
    super(pAssociation, pSource, pTarget);
  }

  @Override
  public boolean isMutable() {
    return true;
  }

  @Override
  public BidirectionalAssociationTypeErrorMatch toImmutable() {
    // toImmutable on the parent produces the unchanging form of this match.
    return super.toImmutable();
  }

  @Override
  public BidirectionalAssociationTypeErrorQuerySpecification specification() {
    return super.specification();
  }
}
