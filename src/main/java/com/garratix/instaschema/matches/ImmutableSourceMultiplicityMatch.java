/*
 * Read-only form of SourceMultiplicityMatch built by newMatch and by the matcher's tuple and array
 * conversions. Because isMutable returns false, the base class setters and set throw
 * UnsupportedOperationException, so the three parameter values stay as constructed.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable implementation of 
 *  {@link SourceMultiplicityMatch}.
 *
 */
final class ImmutableSourceMultiplicityMatch extends SourceMultiplicityMatch {
  ImmutableSourceMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    super(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
  }
  
  @Override
  public boolean isMutable() {
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // The base toImmutableMatch copies only when isMutable is true, so this returns this same
    // object with no new allocation.
    return super.toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.typedSpecification();
  }
}
