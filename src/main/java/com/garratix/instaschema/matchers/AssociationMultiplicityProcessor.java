package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalTargetMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor for BidirectionalTargetMultiplicityMatch matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract method.
 * 
 */
@SuppressWarnings("all")
public abstract class AssociationMultiplicityProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   * Clients should derive an (anonymous) class that implements the abstract method.
   * @param elem the value of pattern parameter elem in the currently processed match
   * @param role the value of pattern parameter role in the currently processed match
   * @param expectedLower the value of pattern parameter expectedLower in the currently processed match
   * @param expectedUpper the value of pattern parameter expectedUpper in the currently processed match
   * 
   */
  public abstract void onAssociationMultiplicityError(final Association elem, final Property role, final LiteralUnlimitedNatural expectedLower, final LiteralUnlimitedNatural expectedUpper);
  
  /**
   * Passes the values of the given match to the abstract action.
   * 
   */
  public void onMatch(final BidirectionalTargetMultiplicityMatch match) {
    // Passes the target role into the role slot; the other three values keep the pattern's order.
    onAssociationMultiplicityError(match.getElem(), match.getTargetRole(), match.getExpectedLower(), match.getExpectedUpper());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // Only target-multiplicity matches may be passed; anything else fails with ClassCastException.
    onMatch((BidirectionalTargetMultiplicityMatch) match);
  }
}
