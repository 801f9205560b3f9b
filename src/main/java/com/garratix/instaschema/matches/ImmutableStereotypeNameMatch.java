package com.garratix.instaschema.matches;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable match of the com.garratix.instaschema.queries.incorrectTargetMultiplicityStereotype pattern,
 * to be used in conjunction with {@link IncorrectTargetMultiplicityMatcher}.
 * 
 * <p>Instances of this class are immutable, calling any setter method will result in {@link UnsupportedOperationException}.
 * To create a mutable instance, use {@link StereotypeNameMatch#newEmptyMatch()} or {@link StereotypeNameMatch#newMutableMatch}.
 * 
 * @see IPatternMatch
 * @see IncorrectTargetMultiplicityMatcher
 * 
 */
final class ImmutableStereotypeNameMatch extends StereotypeNameMatch {
  /**
   * Create a new immutable match object.
   */
  ImmutableStereotypeNameMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pc, final String pmString) {
    // Fields are fixed at construction because every setter checks isMutable(), which is false
    // here.
    super(pc, pmString);
  }
  
  @Override
  public boolean isMutable() {
    // Returning false makes all the setters in the base class throw UnsupportedOperationException.
    return false;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // The base copy method returns this same instance when the match is immutable.
    return super.toImmutableCopy();
  }
  
  /**
   * Returns the query specification of this match.
   * This function is meant to be published through {@link IPatternMatch#specification()}
   */
  @Override
  public IQuerySpecification specification() {
    return super.getQuerySpecification();
  }
}
