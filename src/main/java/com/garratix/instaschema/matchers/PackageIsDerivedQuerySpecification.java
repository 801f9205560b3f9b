/*
 * Exposes the packageIsDerived pattern as a public specification. instance() returns the object
 * built by PackageIsDerivedHolder, and the overrides create the pattern's matchers and match
 * objects.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PackageIsDerivedMatch;
import com.garratix.instaschema.matches.PackageIsDerivedMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * Specification of the packageIsDerived pattern. To instantiate, use {@link #instance()}.
 */
@SuppressWarnings("all")
public final class PackageIsDerivedQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  PackageIsDerivedQuerySpecification() {
    super(PackageIsDerivedQuery.instance);
  }
  
  /**
   * @return an initialized specification instance
   */
  public static PackageIsDerivedQuerySpecification instance() {
    try {
      return PackageIsDerivedHolder.instance;
    } catch (ExceptionInInitializerError ex) {
    	// Reading the holder field starts its class initialization. A failure there arrives as
    	// ExceptionInInitializerError and is rethrown as the result of processInitializerError.
    	throw processInitializerError(ex);
    }
  }
  
  @Override
  protected PackageIsDerivedMatcher instantiate(final ViatraQueryEngine engine) {
    return PackageIsDerivedMatcher.on(engine);
  }
  
  @Override
  public PackageIsDerivedMatcher instantiate() {
    return PackageIsDerivedMatcher.create();
  }
  
  @Override
  public PackageIsDerivedMatch newEmptyMatch() {
    return PackageIsDerivedMatch.newEmptyMatch();
  }
  
  @Override
  public PackageIsDerivedMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read. A value that is not a Package throws ClassCastException, and an
    // empty array throws ArrayIndexOutOfBoundsException.
    return PackageIsDerivedMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[0]);
  }
}
