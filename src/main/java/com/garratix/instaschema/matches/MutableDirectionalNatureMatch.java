package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A pattern-specific match that is mutable, hence NOT suitable for long-term storage, as in {@link java.util.Set Set}.
 * 
 *  
 * @see DirectionalNatureMatch
 * 
 */
final class MutableDirectionalNatureMatch extends DirectionalNatureMatch {
  /**
   * Creates an instance whose fields may be changed later through the parent's setters.
   */
  MutableDirectionalNatureMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
    super(pElem, pExpectedStereotype1, pExpectedStereotype2);
  }
  
  @Override
  public boolean isMutable() {
    // Returning true enables set and the typed setters, which means a stored hash code can go
    // stale.
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Produces a separate immutable copy, so later changes to this match do not affect the copy.
    return super.getImmutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
