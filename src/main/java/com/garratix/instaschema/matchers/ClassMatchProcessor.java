package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.MultiplicityNotOnAssociationMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * Adapter so callers handle the single class directly instead of the match object.
 */
@SuppressWarnings("all")
public abstract class ClassMatchProcessor implements IMatchProcessor<MultiplicityNotOnAssociationMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pC the value of pattern parameter c in the currently processed match
   */
  public abstract void process(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC);
  
  @Override
  public void process(final MultiplicityNotOnAssociationMatch match) {
    // The class is the only parameter of this pattern.
    process(match.getClassifier());
  }
}
