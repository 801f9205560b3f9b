/*
 * Supplies the VIATRA query specification for the customization endpoint types pattern, whose
 * matches hold one InstanceSpecification and two Class elements. getInstance returns the shared
 * specification kept by QueryInitializer, and the instantiate overloads delegate to
 * CustomizationEndpointTypesMatcher, either bound to a given engine or unbound. Two text helpers
 * check for fixed markers.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationEndpointTypesMatch;
import com.garratix.instaschema.matches.CustomizationEndpointTypesMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate CustomizationEndpointTypesMatcher in a type-safe way.
 */
public final class CustomizationEndpointTypesQuerySpecification extends BaseGeneratedEMFQuerySpecification<CustomizationEndpointTypesMatcher> {
  /**
   * Package-private so that callers obtain the shared object through getInstance; it binds this
   * specification to the single CustomizationEndpointTypesQuery.INSTANCE.
   */
  CustomizationEndpointTypesQuerySpecification() {
    super(CustomizationEndpointTypesQuery.INSTANCE);
  }

  public static CustomizationEndpointTypesQuerySpecification getInstance() {
    try{
      return QueryInitializer.slotFunctions;
    } catch (ExceptionInInitializerError err) {
      // A failure while the holder's static state is built surfaces as
      // ExceptionInInitializerError; it is rethrown as whatever processInitializerError returns.
      throw processInitializerError(err);
    }
  }

  @Override
  protected CustomizationEndpointTypesMatcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationEndpointTypesMatcher.on(engine);
  }

  @Override
  public CustomizationEndpointTypesMatcher instantiate() {
    return CustomizationEndpointTypesMatcher.create();
  }

  @Override
  public CustomizationEndpointTypesMatch newEmptyMatch() {
    return CustomizationEndpointTypesMatch.newEmptyMatch();
  }

  @Override
  public CustomizationEndpointTypesMatch newMatch(final Object... parameters) {

    // Parameters are positional: index 0 must be an InstanceSpecification and indexes 1 and 2
    // Class elements; a shorter array throws ArrayIndexOutOfBoundsException, and a wrongly typed
    // value throws ClassCastException.
    return CustomizationEndpointTypesMatch.newImmutableMatch((InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }

  // Tells whether the given text mentions the target types
  static boolean containsTypesForTarget(String text) {
    // The match is case-sensitive and finds the marker anywhere in the text, so "xtypesForTargets"
    // also counts; a null text throws NullPointerException.
    return text.contains("typesForTarget");
  }

  // Tells whether the given text mentions the source types
  static boolean containsTypesForSource(String text) {
    return text.contains("typesForSource");
  }
}
