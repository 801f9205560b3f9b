package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.IdPropertyEqualityErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.IDPropertyEqualityError pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 */
@SuppressWarnings("all")
public abstract class IdPropertyEqualityErrorMatchProcessor implements IMatchProcessor<IdPropertyEqualityErrorMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pElement the value of pattern parameter element in the currently processed match
   * @param pProperty the value of pattern parameter property in the currently processed match
   * 
   */
  public abstract void process(final NamedElement pElement, final Property pProperty);
  
  @Override
  public void process(final IdPropertyEqualityErrorMatch match) {
    process(match.getElement(), match.getProperty());
  }
}
