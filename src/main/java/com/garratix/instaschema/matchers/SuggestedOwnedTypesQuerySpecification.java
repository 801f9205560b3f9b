/*
 * Ties the getSuggestedOwnedTypes definition to typed matcher and match classes: instance()
 * supplies the shared specification, the instantiate methods create SuggestedOwnedTypesMatcher
 * objects, and newMatch rebuilds a typed match from an untyped array.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.SuggestedOwnedTypesMatch;
import com.garratix.instaschema.matches.SuggestedOwnedTypesMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate SuggestedOwnedTypesMatcher in a type-safe way.
 * 
 * @see SuggestedOwnedTypesMatcher
 * @see SuggestedOwnedTypesMatch
 * 
 */
@SuppressWarnings("all")
public final class SuggestedOwnedTypesQuerySpecification extends BaseGeneratedEMFQuerySpecification<SuggestedOwnedTypesMatcher> {
  /**
   * Every object built here wraps the same SuggestedOwnedTypesPQuery.INSTANCE.
   */
  SuggestedOwnedTypesQuerySpecification() {
    super(SuggestedOwnedTypesPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   */
  public static SuggestedOwnedTypesQuerySpecification instance() {
    try{
    	// Reading the holder's field loads that class on first use, which also runs its
    	// initialization of the specification.
    	return SuggestedOwnedTypesQuerySpecificationHolder.specification;
    } catch (ExceptionInInitializerError err) {
    	// A failed first load surfaces as ExceptionInInitializerError, which is converted by the
    	// inherited processInitializerError and thrown.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected SuggestedOwnedTypesMatcher instantiate(final ViatraQueryEngine engine) {
    return SuggestedOwnedTypesMatcher.on(engine);
  }
  
  @Override
  public SuggestedOwnedTypesMatcher instantiate() {
    return SuggestedOwnedTypesMatcher.create();
  }
  
  @Override
  public SuggestedOwnedTypesMatch newEmptyMatch() {
    return SuggestedOwnedTypesMatch.newEmptyMatch();
  }
  
  @Override
  public SuggestedOwnedTypesMatch newMatch(final Object... parameters) {
    // Positions follow the definition's parameter order; a wrong type at either index throws
    // ClassCastException, and fewer than two entries throws ArrayIndexOutOfBoundsException.
    return SuggestedOwnedTypesMatch.newMatch((InstanceSpecification) parameters[0], (Element) parameters[1]);
  }
}
