package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.StereotypeNameMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Same callback shape as the other processor, but it reads a StereotypeNameMatch.
 */
public abstract class IncorrectSourceMultiplicityAltMatchProcessor implements IMatchProcessor {
	  /**
	   * Defines the action that is to be executed on each match.
	   * @param c the class value of the currently processed pattern match
	   * @param text the string value of the currently processed pattern match
	   * 
	   */
	  public abstract void onMatch(final Class c, final String text);
	 
	  /**
	   * Passes the element class and element name as the onMatch arguments c and text.
	   */
	  public void processMatch(final StereotypeNameMatch match) {
	    Class elementClass = match.getElementClass();
	    String elementName = match.getElementName();
	    onMatch(elementClass, elementName);
	  }
	  
	  @Override
	  public void process(IPatternMatch __pMatch) {
	    // Throws ClassCastException if given a match of another type.
	    processMatch((StereotypeNameMatch) __pMatch);
	  }
}
