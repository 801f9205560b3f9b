/*
 * Exposes the incorrectSourceMultiplicityStereotype query to callers. A lazily created singleton
 * wraps IncorrectSourceMultiplicityStereotypeQuery and creates matchers and match objects. The
 * class also hosts the static helpers that the expression evaluators call while matching.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatcher;
import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class IncorrectSourceMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<IncorrectSourceMultiplicityStereotypeMatcher> {
  IncorrectSourceMultiplicityQuerySpecification() {
    super(IncorrectSourceMultiplicityStereotypeQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static IncorrectSourceMultiplicityQuerySpecification getInstance() {
    // The holder class loads on first access, so the instance is built once. A failure during that
    // load arrives as ExceptionInInitializerError and is rethrown as the exception
    // processInitializerError returns.
    try{
      return IncorrectSourceMultiplicityQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  protected IncorrectSourceMultiplicityStereotypeMatcher instantiate(final ViatraQueryEngine __engine) {
    return IncorrectSourceMultiplicityStereotypeMatcher.getInstance(__engine);
  }
  
  @Override
  public IncorrectSourceMultiplicityStereotypeMatcher instantiate() {
    return IncorrectSourceMultiplicityStereotypeMatcher.newInstance();
  }
  
  @Override
  public IncorrectSourceMultiplicityStereotypeMatch newEmptyMatch() {
    return IncorrectSourceMultiplicityStereotypeMatch.newEmptyMatch();
  }
  
  @Override
  public IncorrectSourceMultiplicityStereotypeMatch newMatch(final Object... parameters) {
    // Argument order follows the pattern parameters: index 0 is c and index 1 is mString.
    // Arguments of other types throw ClassCastException.
    return IncorrectSourceMultiplicityStereotypeMatch.newMatch((Class) parameters[0], (String) parameters[1]);
  }
  
  /**
   * True when lower is negative, or when upper is not -1 and lower exceeds upper. For example, (3,
   * 1) gives true, while (0, -1) and (2, 5) give false. A null argument throws
   * NullPointerException on unboxing.
   */
  static boolean isValidRange(final Integer lower, final Integer upper) {
    return ((0 > lower.intValue() || upper.intValue() != -1) && (0 > lower.intValue() || lower.compareTo(upper) > 0));
  }
  
  /**
   * For lower 1 and upper 5 this yields "[1:5]".
   */
  static String describeRange(final Integer lower, final Integer upper) {
    return (((("[" + lower) + ":") + upper) + "]");
  }
  
  static String describeLowerBound(final Integer lower) {
    return (("[" + lower) + ": undefined ]");
  }
  
  static String describeUpperBound(final Integer upper) {
    return (("[undefined : " + upper) + "]");
  }
}
