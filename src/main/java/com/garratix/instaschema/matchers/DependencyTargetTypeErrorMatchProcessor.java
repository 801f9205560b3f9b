package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DependencyTargetTypeMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.DependencyTargetTypeError pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract method {@link #process(Dependency, Class)}.
 * 
 */
@SuppressWarnings("all")
public abstract class DependencyTargetTypeErrorMatchProcessor implements IMatchProcessor<DependencyTargetTypeMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pElem the value of pattern parameter elem in the currently processed match
   * @param pExpectedType the value of pattern parameter expectedType in the currently processed match
   * 
   */
  public abstract void process(final Dependency pElem, final Class pExpectedType);
  
  /**
   * Sends the elem value and the expectedType value of the match, in pattern order, to the
   * abstract process method.
   */
  @Override
  public void process(final DependencyTargetTypeMatch match) {
    process(match.getDependency(), match.getTargetType());
  }
}
