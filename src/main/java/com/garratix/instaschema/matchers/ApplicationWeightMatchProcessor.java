/*
 * Adapts the engine's match-processor callback: each CPSServerLoadMatch is unpacked into its CPS
 * class, server class and weight, and subclasses handle those values in onMatch.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CPSServerLoadMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

public abstract class ApplicationWeightMatchProcessor implements IMatchProcessor<CPSServerLoadMatch> {
  /**
   * Defines the action that is to be executed on each match.
   */
  public abstract void onMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class cpsClass, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class serverClass, final Integer weight);
  
  @Override
  public void process(final CPSServerLoadMatch tupleMatch) {
    // The match's values are passed unchanged, so a null weight from getWeight reaches onMatch as
    // null.
    this.onMatch(tupleMatch.getCpsClass(), tupleMatch.getServerClass(), tupleMatch.getWeight());
  }
}
