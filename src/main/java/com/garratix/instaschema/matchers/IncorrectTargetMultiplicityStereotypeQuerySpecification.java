package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.IncorrectTargetMultiplicityMatcher;
import com.garratix.instaschema.matches.StereotypeNameMatch;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate IncorrectTargetMultiplicityMatcher in a type-safe way.
 * 
 * @see IncorrectTargetMultiplicityMatcher
 * @see StereotypeNameMatch
 * 
 */
@SuppressWarnings("all")
public final class IncorrectTargetMultiplicityStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<IncorrectTargetMultiplicityMatcher> {
  /**
   * Package-private; code outside the package uses getInstance() and shares one object.
   */
  IncorrectTargetMultiplicityStereotypeQuerySpecification() {
    super(IncorrectTargetMultiplicityStereotypeQuery.INSTANCE);
  }
  
  /**
   * The singleton comes from IncorrectTargetMultiplicityStereotypeQueryHolder's static field, so it is created on first call
   * rather than when this class loads. A failure inside that initializer is rethrown through
   * processInitializerError.
   */
  public static IncorrectTargetMultiplicityStereotypeQuerySpecification getInstance() {
    try{
    	// Reading this field loads the holder, whose static initializer also runs
    	// ensureInitializedInternalSneaky on this same object.
    	return IncorrectTargetMultiplicityStereotypeQueryHolder.initializer;
    } catch (ExceptionInInitializerError ex) {
    	throw processInitializerError(ex);
    }
  }
  
  @Override
  protected IncorrectTargetMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return IncorrectTargetMultiplicityMatcher.getInstance(engine);
  }
  
  @Override
  public IncorrectTargetMultiplicityMatcher instantiate() {
    return IncorrectTargetMultiplicityMatcher.newInstance();
  }
  
  @Override
  public StereotypeNameMatch newEmptyMatch() {
    // Matches for this specification are StereotypeNameMatch objects; newMatch below builds the
    // same type.
    return StereotypeNameMatch.newEmptyMatch();
  }
  
  @Override
  public StereotypeNameMatch newMatch(final Object... parameters) {
    // Parameters are positional: index 0 must be a Class and index 1 a String. A wrong type throws
    // ClassCastException, and fewer than two entries throw ArrayIndexOutOfBoundsException.
    return StereotypeNameMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (java.lang.String) parameters[1]);
  }
  
  /**
   * Returns true when the bounds do not form a valid multiplicity range.
   */
  static boolean isInRange(final Integer lowerBound, final Integer upperBound) {
    // This is true when lowerBound is negative, or when upperBound is not -1 and lowerBound
    // exceeds it. Examples: (2,1) gives true, (-1,5) gives true, (1,-1) gives false because -1
    // counts as an open upper end, and (0,3) gives false. A null argument throws
    // NullPointerException on unboxing.
    return (((0 > (lowerBound).intValue()) || ((upperBound).intValue() != (-1))) && ((0 > (lowerBound).intValue()) || ((lowerBound).compareTo(upperBound) > 0)));
  }
  
  /**
   * Produces text such as "[0:3]". A null bound is printed as "null".
   */
  static String formatRange(final Integer lowerBound, final Integer upperBound) {
    // No validation or special case: (2,1) prints as "[2:1]", and an open upper end prints as
    // "[1:-1]".
    return ((((("[" + lowerBound) + ":") + upperBound) + "]"));
  }
  
  /**
   * Produces text such as "[1: undefined ]" when only the lower bound is known.
   */
  static String formatOpenEnd(final Integer lowerBound) {
    // A null lower bound gives "[null: undefined ]". The spaces around undefined are part of the
    // text.
    return ((("[" + lowerBound) + ": undefined ]"));
  }
  
  /**
   * Produces text such as "[undefined : 5]" when only the upper bound is known.
   */
  static String formatOpenStart(final Integer upperBound) {
    // A null upper bound gives "[undefined : null]".
    return ((("[undefined : " + upperBound) + "]"));
  }
}
