package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of BidirectionalAssociationTypeErrorMatch; its fields may still change after
 * construction.
 */
final class MutableAssociationMatch extends BidirectionalAssociationTypeErrorMatch {
  /**
   *{@link BidirectionalAssociationTypeErrorMatch#BidirectionalAssociationTypeErrorMatch(Association, Stereotype, Stereotype)}
   */
  MutableAssociationMatch(Association pAssociation, Stereotype pSource, Stereotype pTarget) {
    super(pAssociation, pSource, pTarget);
  }

  @Override
  public boolean isMutable() {
    // True allows the inherited setters to change association, source and target.
    return true;
  }

  @Override
  public IPatternMatch toImmutable() {
    // asImmutable on the parent produces the unchanging form of this match.
    return super.asImmutable();
  }

  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
