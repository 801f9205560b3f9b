/*
 * Exposes the stereotypeCustomizationWithSchema query as a specification that creates its matcher
 * and match objects. The shared instance is read from
 * StereotypeCustomizationWithSchemaQuerySpecificationHolder, and building the query's body calls
 * StereotypeCustomizationQuerySpecification.getInstance(), so the nested pattern's specification
 * is initialized then as well.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.StereotypeCustomizationWithSchemaMatch;
import com.garratix.instaschema.matches.StereotypeCustomizationWithSchemaMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class StereotypeCustomizationWithSchemaQuerySpecification extends BaseGeneratedEMFQuerySpecification<StereotypeCustomizationWithSchemaMatcher> {
  /**
   * Package-private so instances come through getInstance; it wraps the singleton query.
   */
  StereotypeCustomizationWithSchemaQuerySpecification() {
    super(StereotypeCustomizationWithSchemaQuery.INSTANCE);
  }
  
  public static StereotypeCustomizationWithSchemaQuerySpecification getInstance() {
    try{
    	// Reading the holder field triggers the holder's class initialization on first use; a
    	// failure there surfaces as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return StereotypeCustomizationWithSchemaQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected StereotypeCustomizationWithSchemaMatcher instantiate(final ViatraQueryEngine engine) {
    return StereotypeCustomizationWithSchemaMatcher.getInstance(engine);
  }
  
  @Override
  public StereotypeCustomizationWithSchemaMatcher instantiate() {
    // Creates a matcher through create() with no engine, while the overload above fetches one
    // bound to the given engine.
    return StereotypeCustomizationWithSchemaMatcher.create();
  }
  
  @Override
  public StereotypeCustomizationWithSchemaMatch newEmptyMatch() {
    return StereotypeCustomizationWithSchemaMatch.newEmptyMatch();
  }
  
  @Override
  public StereotypeCustomizationWithSchemaMatch newMatch(final Object... parameters) {
    // Casts by position in the order domainStereotype, customizationStereotypeInstance,
    // schemaStereotypeInstance; since both instance parameters share a type, swapping them raises
    // no error but yields a different match.
    return StereotypeCustomizationWithSchemaMatch.newMatch((Stereotype) parameters[0], (InstanceSpecification) parameters[1], (InstanceSpecification) parameters[2]);
  }
}
