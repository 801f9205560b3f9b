package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.HasVisibilityMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.hasVisibility pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class HasVisibilityMatchProcessor implements IMatchProcessor<HasVisibilityMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pProperty the value of pattern parameter property in the currently processed match
   * @param pVisibility the value of pattern parameter visibility in the currently processed match
   * 
   */
  public abstract void process(final Property pProperty, final VisibilityKind pVisibility);
  
  @Override
  public void process(final HasVisibilityMatch match) {
    process(match.getProperty(), match.getVisibility());
  }
}
