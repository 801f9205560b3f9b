/*
 * A typed callback for SourceMultiplicityMatch results. process casts the engine's match, and
 * onMatch passes the schema stereotype instance and its source bounds to onSlotMultiplicityMatch,
 * which subclasses implement.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SourceMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A pattern-specific match processor for {@link SourceMultiplicityMatch}.
 */
public abstract class SlotMultiplicityMatchProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   */
  public abstract void onSlotMultiplicityMatch(final InstanceSpecification pInstance, final LiteralUnlimitedNatural pLowerBound, final LiteralUnlimitedNatural pUpperBound);
  
  public void onMatch(final SourceMultiplicityMatch match) {
    // Argument order is the instance, then the lower bound, then the upper bound; both bounds come
    // from the source side of the match.
    onSlotMultiplicityMatch(match.getSchemaStereotypeInstance(), match.getSourceLower(), match.getSourceUpper());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // A match from any other pattern fails this cast with ClassCastException.
    onMatch((SourceMultiplicityMatch) match);
  }
}
