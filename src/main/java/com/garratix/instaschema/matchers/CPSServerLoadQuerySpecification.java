package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CPSServerLoadMatch;
import com.garratix.instaschema.matches.CPSServerLoadMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate CPSServerLoadMatcher in a type-safe way.
 * 
 * @see CPSServerLoadMatcher
 * @see CPSServerLoadMatch
 * 
 */
public final class CPSServerLoadQuerySpecification extends BaseGeneratedEMFQuerySpecification<CPSServerLoadMatcher> {
  /**
   * Wraps CPSServerLoadQuery.INSTANCE, not CPSApplicationWeightQuery, so matchers built from this
   * specification evaluate the server-load pattern.
   */
  CPSServerLoadQuerySpecification() {
    super(CPSServerLoadQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static CPSServerLoadQuerySpecification getInstance() {
    // Only the holder's instance has had ensureInitializedInternalSneaky run on it. A
    // specification built directly with the constructor skips that step.
    try{
      // Holder access starts initialization lazily; a failing static initializer surfaces here as
      // ExceptionInInitializerError.
      return CPSServerLoadQueryHolder.queryGroup;
    } catch (ExceptionInInitializerError err) {
      // Turns the initializer error into the base class's runtime exception so callers see the
      // real cause.
      throw processInitializerError(err);
    }
  }
  
  @Override
  protected CPSServerLoadMatcher instantiate(final ViatraQueryEngine engine) {
    // Returns the matcher for the given engine through the matcher's own on(engine).
    return CPSServerLoadMatcher.on(engine);
  }
  
  @Override
  public CPSServerLoadMatcher instantiate() {
    // The matcher from create() is not bound to an engine; use instantiate(engine) for one that
    // is.
    return CPSServerLoadMatcher.create();
  }
  
  @Override
  public CPSServerLoadMatch newEmptyMatch() {
    return CPSServerLoadMatch.createEmpty();
  }
  
  @Override
  public CPSServerLoadMatch newMatch(final Object... parameters) {
    // Casts by position with no checks: a shorter array throws ArrayIndexOutOfBoundsException, and
    // a wrong type throws ClassCastException.
    return CPSServerLoadMatch.newImmutable((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (java.lang.Integer) parameters[2]);
  }
}
