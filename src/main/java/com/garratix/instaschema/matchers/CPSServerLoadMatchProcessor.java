package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CPSServerOverloadWarningMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor for CPSServerOverloadWarningMatch matches.
 * 
 *
 */
@SuppressWarnings("all")
public abstract class CPSServerLoadMatchProcessor implements IMatchProcessor {
  /**
   * Defines the action that is to be executed on each match.
   * 
   * @param serverClass a Class 
   * @param loadValue a java.lang.Integer 
   * @param average a java.lang.Double 
   */
  public abstract void handleMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class serverClass, final Integer loadValue, final Double average);
  
  public void dispatchMatch(final CPSServerOverloadWarningMatch match) {
    // Unpacks the match into its three values so subclasses only implement handleMatch.
    handleMatch(match.getServerClass(), match.getLoadValue(), match.getAverage());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // Throws ClassCastException if handed a match of any other type than
    // CPSServerOverloadWarningMatch.
    dispatchMatch((CPSServerOverloadWarningMatch)match);
  }
}
