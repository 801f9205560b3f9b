/*
 * Marks a BidirectionalAssociationTypeErrorMatch, which holds an association and two stereotypes,
 * as immutable by having isMutable return false. Its toImmutable and specification overrides only
 * hand the call on to the superclass.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;

/**
 * An immutable match of {@link BidirectionalAssociationTypeErrorMatch}.
 * 
 */
@SuppressWarnings("all")
final class ImmutableBidirectionalAssociationTypeErrorMatch extends BidirectionalAssociationTypeErrorMatch {
  /**
   * Passes the association and both stereotypes to the superclass unchanged; null stands for an
   * unbound parameter.
   */
  ImmutableBidirectionalAssociationTypeErrorMatch(final Association pAssoc, final Stereotype pAStereo, final Stereotype pBStereo) {
    super(pAssoc, pAStereo, pBStereo);
  }
  
  @Override
  public boolean isMutable() {
    // Code that asks isMutable treats this match as read-only.
    return false;
  }
  
  @Override
  public BidirectionalAssociationTypeErrorMatch toImmutable() {
    return super.toImmutable();
  }
  
  @Override
  public BidirectionalAssociationTypeErrorQuerySpecification specification() {
    return super.specification();
  }
}
