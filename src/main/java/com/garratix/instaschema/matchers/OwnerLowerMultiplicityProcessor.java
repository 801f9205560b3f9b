package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.OwnerUpperMultiplicityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor for {@link OwnerUpperMultiplicityMatch} matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
public abstract class OwnerLowerMultiplicityProcessor implements IMatchProcessor<OwnerUpperMultiplicityMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pSchemaStereotypeInstance the schema stereotype instance of the currently processed match
   * @param pSourceUpper the literal of the currently processed match
   * 
   */
  public abstract void process(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper);
  
  /**
   * Unpacks the match into its two fields, in parameter order, and hands them to the typed process
   * method.
   */
  @Override
  public void process(final OwnerUpperMultiplicityMatch match) {
    process(match.getSchemaStereotypeInstance(), match.getSourceUpper());
  }
}
