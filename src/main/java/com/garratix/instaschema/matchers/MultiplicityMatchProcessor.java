/*
 * Adapts the processing of OwnerLowerMultiplicityMatch to a two-argument callback. Subclasses
 * implement the abstract process, and process(match), which the engine calls, unpacks the schema
 * stereotype instance and the source lower value and forwards them.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.OwnerLowerMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

@SuppressWarnings("all")
public abstract class MultiplicityMatchProcessor implements IMatchProcessor<OwnerLowerMultiplicityMatch> {
  /**
   * Defines the action that is to be executed on each match.
   */
  public abstract void process(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower);
  
  @Override
  public void process(final OwnerLowerMultiplicityMatch match) {
    // The argument order matters: the instance comes first and the lower literal second.
    process(match.getSchemaStereotypeInstance(), match.getSourceLower());
  }
}
