/*
 * Writable form of SourceMultiplicityMatch built by newEmptyMatch, newMutableMatch and the
 * matcher's arrayToTypedMutableMatch. Because isMutable returns true, the base class setters
 * assign fields, so a partial match can be filled in, with null left for unbound parameters.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable implementation of 
 *  {@link SourceMultiplicityMatch}.
 *
 */
final class MutableSourceMultiplicityMatch extends SourceMultiplicityMatch {
  
  MutableSourceMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    super(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Builds a new immutable match through newMatch from the current three values, so later setter
    // calls on this object leave the copy unchanged.
    return super.toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.typedSpecification();
  }
}
