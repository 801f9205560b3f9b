/*
 * Holds an immutable match of the getSuggestedOwnedTypes pattern: a customization stereotype
 * instance and a possible type. It is built by SuggestedOwnedTypesMatch.newImmutableMatch, which
 * copyImmutable calls for a mutable match.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A match class that is immutable. Not intended to be directly instantiated, use {@link SuggestedOwnedTypesMatch#newImmutableMatch(InstanceSpecification, Element)} instead.
 * 
 */
@SuppressWarnings("all")
final class SuggestedOwnedTypesImmutableMatch extends SuggestedOwnedTypesMatch {
  SuggestedOwnedTypesImmutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
    super(pCustomizationStereotypeInstance, pPossibleType);
  }
  
  @Override
  public boolean isMutable() {
    // Because this is false, every setter in SuggestedOwnedTypesMatch throws
    // UnsupportedOperationException.
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // copyImmutable sees isMutable false and returns this object itself, so no copy is made.
    return super.copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
