package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PackageIsDerivedMatch;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

/**
 * A match processor tailored for the com.garratix.instaschema.queries.packageIsDerived pattern.
 * 
 * Clients should derive an (anonymous) class that implements the abstract handlePackage method.
 * 
 */
@SuppressWarnings("all")
public abstract class PackageMatchProcessor implements IMatchProcessor {
  /**
   * Called once for each processed match with the matched package.
   */
  public abstract void handlePackage(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPackage);
  
  /**
   * Unpacks the typed match into its single pack value.
   */
  public void handleMatch(final PackageIsDerivedMatch match) {
    handlePackage(match.getPack());
  }
  
  @Override
  public void process(final IPatternMatch match) {
    // The cast throws ClassCastException if a match from another pattern is passed in.
    handleMatch((PackageIsDerivedMatch) match);
  }
}
