package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable match of the com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype pattern,
 * to be used in conjunction with {@link IncorrectTargetMultiplicityMatcher}.
 * 
 * <p>If an instance of {@link IPatternMatch} is to be used as a part of a collection (e.g. in {@link java.util.Set} or {@link java.util.Map}),
 *  the {@link #toImmutable()} method has to be called to retrieve an immutable snapshot of the match.
 * 
 * @see IPatternMatch
 * @see IncorrectTargetMultiplicityMatcher
 * 
 */
final class MutableStereotypeNameMatch extends StereotypeNameMatch {
  /**
   * Create a new mutable match object.
   */
  MutableStereotypeNameMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pc, final String pmString) {
    // Either argument may be null to leave that parameter unbound.
    super(pc, pmString);
  }
  
  @Override
  public boolean isMutable() {
    // Returning true lets the setters change fields, so the hash code can change while the object
    // lives.
    return true;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Yields a new immutable match carrying the current values.
    return super.toImmutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
