/*
 * Holds an editable match of the getSuggestedOwnedTypes pattern, built by newMatch or, with both
 * fields null, by newEmptyMatch. Callers fill in its fields to form a partial match, then call
 * toImmutable to get a fixed copy.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A match class that is mutable. Not intended to be directly instantiated, use {@link SuggestedOwnedTypesMatch#newMatch(InstanceSpecification, Element)} instead.
 * 
 */
@SuppressWarnings("all")
final class SuggestedOwnedTypesMutableMatch extends SuggestedOwnedTypesMatch {
  SuggestedOwnedTypesMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
    super(pCustomizationStereotypeInstance, pPossibleType);
  }
  
  @Override
  public boolean isMutable() {
    // Returning true lets the setters and set(String, Object) in SuggestedOwnedTypesMatch change
    // the two fields.
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Builds a new immutable match from the current field values; later edits to this object do
    // not change that copy.
    return super.copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.querySpecification();
  }
}
