package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import com.garratix.instaschema.matchers.IncorrectSourceMultiplicityQuerySpecification;

/**
 * Mutable match of the pattern queried by {@link IncorrectSourceMultiplicityStereotypeMatcher}.
 * 
 * <p>If an instance of {@link IPatternMatch} is to be used as a part of a collection (e.g. in {@link java.util.Set} or {@link java.util.Map}),
 *  the {@link #toImmutable()} method has to be called to retrieve an immutable snapshot of the match.
 * 
 * @see IPatternMatch
 * @see IncorrectSourceMultiplicityStereotypeMatcher
 */
final class MutableIncorrectSourceMultiplicityStereotypeMatch extends IncorrectSourceMultiplicityStereotypeMatch {
  /**
   * Create a new mutable match object.
   */
  MutableIncorrectSourceMultiplicityStereotypeMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final String pText) {
    // Both values are stored as given, and either may be null to leave that parameter unbound in a
    // partial match.
    super(pC, pText);
  }
  
  @Override
  public boolean isMutable() {
    // Reporting true lets the inherited setters write fields, so this instance must not sit in a
    // hash-based collection while it can still change.
    return true;
  }
  
  @Override
  public IncorrectSourceMultiplicityStereotypeMatch toImmutable() {
    // Returns a fresh immutable copy, because this instance reports itself as mutable.
    return super.toImmutable();
  }
  
  /**
   * Returns the query specification of this match.
   * This function is meant to be published through {@link IPatternMatch#specification()}
   */
  @Override
  public IncorrectSourceMultiplicityQuerySpecification specification() {
    // Delegates unchanged; the covariant return type saves callers a cast from
    // IQuerySpecification.
    return super.specification();
  }
}
