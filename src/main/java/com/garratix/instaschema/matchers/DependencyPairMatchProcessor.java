package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyPairMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for DependencyPairMatch matches.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 *
 */
public abstract class DependencyPairMatchProcessor implements IMatchProcessor<DependencyPairMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pFirst the value of pattern parameter first in the currently processed match
   * @param pSecond the value of pattern parameter second in the currently processed match
   * 
   */
  public abstract void process(final Dependency pFirst, final Dependency pSecond);
  
  @Override
  public void process(final DependencyPairMatch match) {
    // Passes first, then second, in parameter order; swapping them would change what each
    // dependency means to subclasses.
    process(match.getFirst(), match.getSecond());
  }
}
