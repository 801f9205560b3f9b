package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.TaggedValueMatch;
import com.garratix.instaschema.matches.TaggedValueMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate TaggedValueMatcher in a type-safe way.

 * 
 * @see TaggedValueMatcher
 * @see TaggedValueMatch
 * 
 */
@SuppressWarnings("all")
public final class TaggedValueQuerySpecification extends BaseGeneratedEMFQuerySpecification<TaggedValueMatcher> {
  /**
   * Package-private so the holder in this package creates the one shared instance; callers go
   * through getInstance.
   */
  TaggedValueQuerySpecification() {
    super(TaggedValueQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   * 
   */
  public static TaggedValueQuerySpecification getInstance() {
    try {
    	// Reading the field runs the holder's static initialization on the first call. Later
    	// accesses after a failed initialization get NoClassDefFoundError from the JVM, which this
    	// catch does not handle.
    	return TaggedValueQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected TaggedValueMatcher instantiate(final ViatraQueryEngine engine) {
    return TaggedValueMatcher.on(engine);
  }
  
  @Override
  public TaggedValueMatcher instantiate() {
    return TaggedValueMatcher.create();
  }
  
  @Override
  public TaggedValueMatch newEmptyMatch() {
    return TaggedValueMatch.emptyMutableMatch();
  }
  
  @Override
  public TaggedValueMatch newMatch(final Object... parameters) {
    // Parameters are positional: 0 an InstanceSpecification, 1 a Property, 2 a ValueSpecification.
    // A wrong type throws ClassCastException, and fewer than three elements throws
    // ArrayIndexOutOfBoundsException.
    return TaggedValueMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification) parameters[2]);
  }
}
