/*
 * Exposes the stereotypeCustomization query as a specification that creates its matcher and match
 * objects. The shared instance comes from StereotypeCustomizationQuerySpecificationHolder, whose
 * class initialization also prepares the query.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import com.garratix.instaschema.matches.StereotypeCustomizationMatch;
import com.garratix.instaschema.matches.StereotypeCustomizationMatcher;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class StereotypeCustomizationQuerySpecification extends BaseGeneratedEMFQuerySpecification<StereotypeCustomizationMatcher> {
  /**
   * Package-private so instances come through getInstance; it wraps the singleton query.
   */
  StereotypeCustomizationQuerySpecification() {
    super(StereotypeCustomizationQuery.INSTANCE);
  }
  
  public static StereotypeCustomizationQuerySpecification getInstance() {
    try{
    	// Reading the holder field triggers the holder's class initialization on first use; a
    	// failure there surfaces as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return StereotypeCustomizationQuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected StereotypeCustomizationMatcher instantiate(final ViatraQueryEngine engine) {
    // The engine-bound matcher is obtained from the matcher class rather than built here.
    return StereotypeCustomizationMatcher.getInstance(engine);
  }
  
  @Override
  public StereotypeCustomizationMatcher instantiate() {
    return StereotypeCustomizationMatcher.create();
  }
  
  @Override
  public StereotypeCustomizationMatch newEmptyMatch() {
    return StereotypeCustomizationMatch.newEmptyMatch();
  }
  
  @Override
  public StereotypeCustomizationMatch newMatch(final Object... parameters) {
    // Casts by position, so values must come in the order domainStereotype, customization,
    // customizationStereotypeInstance; a wrong type throws ClassCastException and fewer than three
    // elements throw ArrayIndexOutOfBoundsException.
    return StereotypeCustomizationMatch.newImmutable((Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (InstanceSpecification) parameters[2]);
  }
}
