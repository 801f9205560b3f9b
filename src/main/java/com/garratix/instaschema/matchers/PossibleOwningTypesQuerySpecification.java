/*
 * The public entry point for the possible-owning-types pattern. It wraps
 * PossibleOwningTypesQuery.INSTANCE and creates the matchers and match objects that pair an
 * InstanceSpecification with an Element.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PossibleOwningTypesMatch;
import com.garratix.instaschema.matches.PossibleOwningTypesMatcher;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

public final class PossibleOwningTypesQuerySpecification extends BaseGeneratedEMFQuerySpecification<PossibleOwningTypesMatcher> {
  /**
   * Package-private so that only PossibleOwningTypesQuerySpecificationHolder creates the instance.
   */
  PossibleOwningTypesQuerySpecification() {
    super(PossibleOwningTypesQuery.INSTANCE);
  }
  
  public static PossibleOwningTypesQuerySpecification getInstance() {
    try{
    	// The first access loads the holder, which builds and initializes the specification. A
    	// failure there arrives as ExceptionInInitializerError and is converted by
    	// processInitializerError.
    	return PossibleOwningTypesQuerySpecificationHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected PossibleOwningTypesMatcher instantiate(final ViatraQueryEngine engine) {
    return PossibleOwningTypesMatcher.getInstance(engine);
  }
  
  @Override
  public PossibleOwningTypesMatcher instantiate() {
    return PossibleOwningTypesMatcher.create();
  }
  
  @Override
  public PossibleOwningTypesMatch newEmptyMatch() {
    return PossibleOwningTypesMatch.newEmptyMatch();
  }
  
  @Override
  public PossibleOwningTypesMatch newMatch(final Object... parameters) {
    // Index 0 must be an InstanceSpecification and index 1 an Element. An array too short or a
    // wrong type makes the cast or the index fail.
    return PossibleOwningTypesMatch.newMatch((InstanceSpecification) parameters[0], (Element) parameters[1]);
  }
}
