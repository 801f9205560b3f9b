package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

import com.garratix.instaschema.matches.TargetMultiplicityMatch;

/**
* A match processor tailored for the com.garratix.instaschema.queries.getSchemaCustomizationTargetMultiplicityData pattern.
* 
* Clients should derive an (anonymous) class that implements the abstract process().
* 
*/
@SuppressWarnings("all")
public abstract class TargetMultiplicityMatchProcessor implements IMatchProcessor<TargetMultiplicityMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pSchemaStereotypeInstance the value of pattern parameter schemaStereotypeInstance in the currently processed match
   * @param pTargetLower the value of pattern parameter targetLower in the currently processed match
   * @param pTargetUpper the value of pattern parameter targetUpper in the currently processed match
   * 
   */
  public abstract void process(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper);
  
  /**
   * Adapter that unpacks a typed match into the three-argument process call. Subclasses implement
   * only that call.
   */
  @Override
  public void process(final TargetMultiplicityMatch match) {
    // The arguments must stay in the same order as the pattern parameters: instance, lower, upper.
    process(match.getSchemaStereotypeInstance(), match.getTargetLower(), match.getTargetUpper());
  }
}
