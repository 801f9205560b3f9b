package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SuperClassMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the transitive super class pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class TransitiveSuperClassProcessor implements IMatchProcessor<SuperClassMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param classifier the classifier in the currently processed match
   * @param superClass the super class in the currently processed match
   * 
   */
  public abstract void process(final Classifier classifier, final Classifier superClass);
  
  @Override
  public void process(final SuperClassMatch match) {
    // Forwards the match's two Classifiers in parameter order to the typed callback.
    process(match.getClassifier(), match.getSuperClass());
  }
}
