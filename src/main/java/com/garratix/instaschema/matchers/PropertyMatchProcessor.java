package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.VisibleAttributeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Unpacks VisibleAttributeMatch into its instance and property parameters.
 */
@SuppressWarnings("all")
public abstract class PropertyMatchProcessor implements IMatchProcessor {
  /**
   * @param owningClass the class in the currently processed match
   * @param property the property in the currently processed match
   * 
   */
  public abstract void onMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class owningClass, final Property property);

  public void onPatternMatch(final VisibleAttributeMatch patternMatch) {
    onMatch(patternMatch.getInstance(), patternMatch.getProperty());
  }

  @Override
  public void process(final IPatternMatch match) {
    // Throws ClassCastException if given a match of any other pattern.
    onPatternMatch((VisibleAttributeMatch) match);
  }
}
