package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SuperClassOrSelfMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.getSuperClassOrSelf pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class SuperClassOrSelfProcessor implements IMatchProcessor<SuperClassOrSelfMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pClass the value of pattern parameter class in the currently processed match
   * @param pSuperClass the value of pattern parameter superClass in the currently processed match
   * 
   */
  public abstract void process(final Classifier pClass, final Classifier pSuperClass);
  
  /**
   * Unpacks the match in parameter order so subclasses receive typed arguments.
   */
  @Override
  public void process(final SuperClassOrSelfMatch match) {
    process(match.getPClass(), match.getPSuperClass());
  }
}
