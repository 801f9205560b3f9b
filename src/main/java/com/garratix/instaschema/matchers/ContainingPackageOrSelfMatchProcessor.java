package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ContainingPackageOrSelfMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;

/**
 * A match processor tailored for the getContainingPackageOrSelf pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract process().
 * 
 *
 */
public abstract class ContainingPackageOrSelfMatchProcessor implements IMatchProcessor<ContainingPackageOrSelfMatch> {
  /**
   * Defines the action that is to be executed on each match.
   * @param pPack the value of pattern parameter pack in the currently processed match
   * @param pContainer the value of pattern parameter container in the currently processed match
   * 
   */
  public abstract void process(final Package pPack, final Package pContainer);
  
  @Override
  public void process(final ContainingPackageOrSelfMatch match) {
    // Unpacks the match into pack and container in parameter order, so subclasses never handle the
    // match object.
    process(match.getPack(), match.getContainer());
  }
}
