/*
 * A type-safe specification for the inheritance variant of the endpoint-types pattern. It wraps
 * CustomizationEndpointTypesWithInheritanceQuery.INSTANCE, hands out one shared instance through a
 * holder, and creates matchers and matches typed for that pattern.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationEndpointTypesWithInheritanceMatch;
import com.garratix.instaschema.matches.CustomizationEndpointTypesWithInheritanceMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate CustomizationEndpointTypesWithInheritanceMatcher in a type-safe way.
 * 
 * @see CustomizationEndpointTypesWithInheritanceMatcher
 * @see CustomizationEndpointTypesProcessor
 * @see CustomizationEndpointTypesWithInheritanceMatch
 * 
 */
public final class CustomizationEndpointTypesWithInheritanceQuerySpecification extends BaseGeneratedEMFQuerySpecification<CustomizationEndpointTypesWithInheritanceMatcher> {
  /**
   * The constructor is package-private; other callers get the instance through getInstance.
   */
  CustomizationEndpointTypesWithInheritanceQuerySpecification() {
    super(CustomizationEndpointTypesWithInheritanceQuery.INSTANCE);
  }

  /**
   * @return the lazily created singleton instance of this specification
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceQuerySpecification getInstance() {
    // The JVM initializes the holder on its first access. If that fails, the JVM raises
    // ExceptionInInitializerError, and processInitializerError turns it into the exception thrown
    // here.
    try {
      return PossibleOwningTypesMatchHolder.instance;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }

  @Override
  protected CustomizationEndpointTypesWithInheritanceMatcher instantiate(final ViatraQueryEngine engine) {
    // This matcher is bound to the given engine.
    return CustomizationEndpointTypesWithInheritanceMatcher.getInstance(engine);
  }

  @Override
  public CustomizationEndpointTypesWithInheritanceMatcher instantiate() {
    // This matcher is created without an engine.
    return CustomizationEndpointTypesWithInheritanceMatcher.create();
  }

  @Override
  public CustomizationEndpointTypesWithInheritanceMatch newEmptyMatch() {
    return CustomizationEndpointTypesWithInheritanceMatch.newEmptyMatch();
  }

  @Override
  public CustomizationEndpointTypesWithInheritanceMatch newMatch(final Object... parameters) {
    // Wrong element types cause a ClassCastException, and fewer than three arguments cause an
    // ArrayIndexOutOfBoundsException.
    return CustomizationEndpointTypesWithInheritanceMatch.newMatch((InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
}
