package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MissingTargetStereotypeMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.MissingTargetStereotype pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class MissingTargetStereotypeProcessor implements IMatchProcessor<MissingTargetStereotypeMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pCustomization the value of pattern parameter customization in the currently processed match
   * 
   */
  public abstract void process(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization);
  
  /**
   * Unpacks the match into its single customization value and passes it to the abstract process
   * method.
   */
  @Override
  public void process(final MissingTargetStereotypeMatch match) {
    com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customization = match.getCustomization();
    process(customization);
  }
}
