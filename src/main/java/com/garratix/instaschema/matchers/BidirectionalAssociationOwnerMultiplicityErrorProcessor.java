package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.BidirectionalOwnerMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.BidirectionalAsssociationOwnerMultiplicityError pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract method.
 * 
 */
@SuppressWarnings("all")
public abstract class BidirectionalAssociationOwnerMultiplicityErrorProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   * Clients should derive an (anonymous) class that implements the abstract method.
   * @param elem the value of pattern parameter elem in the currently processed match
   * @param ownerRole the value of pattern parameter ownerRole in the currently processed match
   * @param expectedLower the value of pattern parameter expectedLower in the currently processed match
   * @param expectedUpper the value of pattern parameter expectedUpper in the currently processed match
   * 
   */
  public abstract void onOwnerMultiplicityError(final Association elem, final Property ownerRole, final LiteralUnlimitedNatural expectedLower, final LiteralUnlimitedNatural expectedUpper);
  
  /**
   * Passes the values of the given match to the abstract action.
   * 
   */
  public void onMatch(final BidirectionalOwnerMultiplicityMatch match) {
    // Argument order must follow the pattern's parameter order: elem, ownerRole, expectedLower,
    // expectedUpper.
    onOwnerMultiplicityError(match.getElem(), match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // Only matches of this pattern may be passed; any other match type fails with
    // ClassCastException.
    onMatch((BidirectionalOwnerMultiplicityMatch) match);
  }
}
