package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for DependencyMatch.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class DependencyMatchProcessor implements IMatchProcessor<DependencyMatch> {
  /**
   * Called once for each match, with the match's dependency.
   */
  public abstract void process(final Dependency pDependency);
  
  /**
   * @throws NullPointerException if any input is null
   */
  @Override
  public void process(final DependencyMatch match) {
    // Unpacks the match and delegates to the typed overload. The match itself must not be null.
    process(match.getDependency());
  }
}
