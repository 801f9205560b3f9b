package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PropertyValueEqualsMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor tailored for {@link PropertyValueEqualsMatch} matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract handleAttribute method.
 * 
 */
@SuppressWarnings("all")
public abstract class AttributeMatchProcessor implements IMatchProcessor {
  /**
   * Called once for each match, with both elements and the property they share.
   */
  public abstract void handleAttribute(final NamedElement firstElement, final NamedElement secondElement, final Property property);
  
  public void handleMatch(final PropertyValueEqualsMatch match) {
    // Passes the match fields on in order: the two elements and then the property.
    handleAttribute(match.getFirstElement(), match.getSecondElement(), match.getProperty());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // The cast fails with ClassCastException if the match is of a different pattern type.
    handleMatch((PropertyValueEqualsMatch) match);
  }
}
