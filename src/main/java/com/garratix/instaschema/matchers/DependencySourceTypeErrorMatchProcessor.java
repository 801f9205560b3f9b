package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.DependencySourceTypeError pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract method {@link #process(Dependency, Class)}.
 * 
 */
@SuppressWarnings("all")
public abstract class DependencySourceTypeErrorMatchProcessor implements IMatchProcessor<DependencySourceTypeErrorMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pElem the value of pattern parameter elem in the currently processed match
   * @param pExpectedType the value of pattern parameter expectedType in the currently processed match
   * 
   */
  public abstract void process(final Dependency pElem, final Class pExpectedType);
  
  /**
   * Unpacks the match into its two values, elem and expectedType, in parameter order, and passes
   * them to the typed process method.
   */
  @Override
  public void process(final DependencySourceTypeErrorMatch match) {
    process(match.getElement(), match.getExpectedType());
  }
}
