package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.TargetUpperMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Despite the name, this processor handles TargetUpperMultiplicityMatch only.
 */
@SuppressWarnings("all")
public abstract class MultiplicityMatchProcessor2 implements IMatchProcessor {
  /**
   * @param schemaStereotypeInstance the value of pattern parameter schemaStereotypeInstance in the currently processed match
   * @param upper the value of pattern parameter targetUpper in the currently processed match
   * 
   */
  public abstract void onMatch(final InstanceSpecification schemaStereotypeInstance, final LiteralUnlimitedNatural upper);

  /**
   * Unpacks the match into its two typed parameters in pattern order.
   */
  public void onPatternMatch(final TargetUpperMultiplicityMatch patternMatch) {
    onMatch(patternMatch.getSchemaStereotypeInstance(), patternMatch.getTargetUpper());
  }

  @Override
  public void process(final IPatternMatch match) {
    // Throws ClassCastException for any match of another pattern.
    onPatternMatch((TargetUpperMultiplicityMatch) match);
  }
}
