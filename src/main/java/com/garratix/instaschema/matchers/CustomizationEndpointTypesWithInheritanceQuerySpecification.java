package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationEndpointTypesMatch2;
import com.garratix.instaschema.matches.CustomizationEndpointTypesMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate CustomizationEndpointTypesMatcher in a type-safe way.
 * 
 * @see CustomizationEndpointTypesMatcher
 * @see CustomizationEndpointTypesProcessor
 * @see CustomizationEndpointTypesMatch2
 * 
 */
public final class CustomizationEndpointTypesWithInheritanceQuerySpecification extends BaseGeneratedEMFQuerySpecification<CustomizationEndpointTypesMatcher> {
  /**
   * Wraps CustomizationEndpointTypesWithInheritanceQuery, not the CustomizationEndpointTypesQuery
   * defined in this package.
   */
  CustomizationEndpointTypesWithInheritanceQuerySpecification() {
    super(CustomizationEndpointTypesWithInheritanceQuery.INSTANCE);
  }

  /**
   * @return the lazily created singleton instance of this specification
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceQuerySpecification getInstance() {
    // The holder field is initialized when it is first read, so creation is lazy and thread-safe
    // by class initialization.
    try {
      return PossibleOwningTypesMatchHolder.instance;
    } catch (ExceptionInInitializerError err) {
      // A failure while initializing the holder reaches here as ExceptionInInitializerError and is
      // rethrown in processed form.
      throw processInitializerError(err);
    }
  }

  @Override
  protected CustomizationEndpointTypesMatcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationEndpointTypesMatcher.getInstance(engine);
  }

  @Override
  public CustomizationEndpointTypesMatcher instantiate() {
    return CustomizationEndpointTypesMatcher.create();
  }

  @Override
  public CustomizationEndpointTypesMatch2 newEmptyMatch() {
    return CustomizationEndpointTypesMatch2.newEmptyMatch();
  }

  @Override
  public CustomizationEndpointTypesMatch2 newMatch(final Object... parameters) {
    // Assumes exactly three parameters in the order instance, source, target. A wrong type raises
    // ClassCastException; fewer than three raises ArrayIndexOutOfBoundsException.
    return CustomizationEndpointTypesMatch2.newMatch((InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
}
