/*
 * Publishes the customizationTargetSet query as a VIATRA specification. instance() returns the
 * object held by CustomizationTargetSetInitializer, the factory methods link it to
 * CustomizationTargetSetMatcher and its match type, and a static helper provides a name test.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.CustomizationTargetSetMatch;
import com.garratix.instaschema.matches.CustomizationTargetSetMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

@SuppressWarnings("all")
public final class CustomizationTargetSetSpecification extends BaseGeneratedEMFQuerySpecification<CustomizationTargetSetMatcher> {
  CustomizationTargetSetSpecification() {
    super(CustomizationTargetSetQuery.INSTANCE);
  }
  
  public static CustomizationTargetSetSpecification instance() {
    try{
    	return CustomizationTargetSetInitializer.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Initialization failures of the holder arrive wrapped in ExceptionInInitializerError and
    	// are converted by the base class.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected CustomizationTargetSetMatcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationTargetSetMatcher.getInstance(engine);
  }
  
  @Override
  public CustomizationTargetSetMatcher instantiate() {
    return CustomizationTargetSetMatcher.create();
  }
  
  @Override
  public CustomizationTargetSetMatch newEmptyMatch() {
    return CustomizationTargetSetMatch.newEmptyMatch();
  }
  
  @Override
  public CustomizationTargetSetMatch newMatch(final Object... parameters) {
    // Index 0 must be the stereotype instance and index 1 the slot; other types in those positions
    // throw ClassCastException.
    return CustomizationTargetSetMatch.newMatch(((InstanceSpecification) parameters[0]), ((Slot) parameters[1]));
  }
  
  static boolean isCustomizationTargetName(final String it) {
    // A case-sensitive substring test: customizationTargets passes and CustomizationTarget does
    // not, and a null argument throws NullPointerException.
    return it.contains("customizationTarget");
  }
}
