package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassifierMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for ClassifierMatch.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class ClassifierMatchProcessor implements IMatchProcessor<ClassifierMatch> {
  /**
   * Called once for each match, with the match's classifier.
   */
  public abstract void process(final Classifier pC);
  
  /**
   * @throws NullPointerException if any input is null
   */
  @Override
  public void process(final ClassifierMatch match) {
    // Unpacks the match and delegates to the typed overload. The match itself must not be null.
    process(match.getClassifier());
  }
}
