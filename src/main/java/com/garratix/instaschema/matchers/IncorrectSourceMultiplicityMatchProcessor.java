package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.IncorrectSourceMultiplicityStereotypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * Adapts generic pattern matches to a typed callback; subclasses supply onMatch.
 */
public abstract class IncorrectSourceMultiplicityMatchProcessor implements IMatchProcessor {
	  /**
	   * Defines the action that is to be executed on each match.
	   * @param c the value of pattern parameter c in the currently processed pattern match
	   * @param text the value of pattern parameter mString in the currently processed pattern match
	   * 
	   */
	  public abstract void onMatch(final Class c, final String text);
	 
	  /**
	   * Unpacks the two match parameters in pattern order and passes them on unchanged, including
	   * nulls in partial matches.
	   */
	  public void processMatch(final IncorrectSourceMultiplicityStereotypeMatch match) {
	    Class c = match.getClazz();
	    String text = match.getText();
	    onMatch(c, text);
	  }
	  
	  @Override
	  public void process(IPatternMatch __pMatch) {
	    // Throws ClassCastException if handed a match of any other type.
	    processMatch((IncorrectSourceMultiplicityStereotypeMatch) __pMatch);
	  }
}
