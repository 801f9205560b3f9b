/*
 * Publishes the customization query to clients as a VIATRA query specification. instance() hands
 * out the single object kept by CustomizationSpecificationHolder, and the instantiate and newMatch
 * methods link it to CustomizationMatcher and CustomizationMatch.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationMatch;
import com.garratix.instaschema.matches.CustomizationMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

@SuppressWarnings("all")
public final class CustomizationQuerySpecification extends BaseGeneratedEMFQuerySpecification<CustomizationMatcher> {
  /**
   * Package-private, so code outside this package reaches the specification only through
   * instance().
   */
  CustomizationQuerySpecification() {
    super(CustomizationQuery.INSTANCE);
  }
  
  public static CustomizationQuerySpecification instance() {
    try{
    	return CustomizationSpecificationHolder.SPECIFICATION;
    } catch (ExceptionInInitializerError err) {
    	// A failure while the holder class initializes arrives wrapped in
    	// ExceptionInInitializerError and is converted by the base class.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected CustomizationMatcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationMatcher.on(engine);
  }
  
  @Override
  public CustomizationMatcher instantiate() {
    return CustomizationMatcher.create();
  }
  
  @Override
  public CustomizationMatch newEmptyMatch() {
    return CustomizationMatch.newEmptyMatch();
  }
  
  @Override
  public CustomizationMatch newMatch(final Object... parameters) {
    // Expects the class at index 0 and the stereotype instance at index 1; swapped arguments throw
    // ClassCastException.
    return CustomizationMatch.newMatch(((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]), ((InstanceSpecification) parameters[1]));
  }
}
