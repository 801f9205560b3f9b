/*
 * Wraps ClassifierPackageHierarchyQuery.INSTANCE as a public query specification that produces
 * ClassifierPackageMatcher and ClassifierPackageMatch objects. getInstance hands out a shared
 * instance, and the generic instantiate and newMatch overrides forward to the typed methods in
 * this class.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.ClassifierPackageMatch;
import com.garratix.instaschema.matches.ClassifierPackageMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate ClassifierPackageMatcher in a type-safe way.
 * 
 * @see ClassifierPackageMatcher
 * @see ClassifierPackageMatch
 * 
 */
@SuppressWarnings("all")
public final class ClassifierPackageQuerySpecification extends BaseGeneratedEMFQuerySpecification<ClassifierPackageMatcher> {
  ClassifierPackageQuerySpecification() {
    super(ClassifierPackageHierarchyQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ClassifierPackageQuerySpecification getInstance() {
    // Returns the INSTANCE field of ClassifierPackageHierarchyInitializer. If that class fails its
    // static initialization, processInitializerError converts the resulting
    // ExceptionInInitializerError and the result is thrown.
    try{
    	return ClassifierPackageHierarchyInitializer.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * Gets the matcher bound to the given engine, whereas getMatcher below takes no engine.
   */
  protected ClassifierPackageMatcher createMatcher(final ViatraQueryEngine engine) {
    return ClassifierPackageMatcher.getInstance(engine);
  }
  
  public ClassifierPackageMatcher getMatcher() {
    return ClassifierPackageMatcher.create();
  }
  
  public ClassifierPackageMatch emptyMatch() {
    return ClassifierPackageMatch.newEmptyMatch();
  }
  
  public ClassifierPackageMatch createMatch(final Object... parameters) {
    // Arguments are positional: index 0 is cast to Classifier and index 1 to Package. Other types
    // raise ClassCastException, and fewer than two arguments raise ArrayIndexOutOfBoundsException.
    return ClassifierPackageMatch.newMatch((Classifier) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[1]);
  }
  
  @Override
  public ClassifierPackageMatcher instantiate() {
    return getMatcher();
  }
  
  @Override
  protected ClassifierPackageMatcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object... parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
