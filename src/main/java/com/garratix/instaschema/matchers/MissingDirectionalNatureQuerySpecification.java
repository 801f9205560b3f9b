/*
 * Wraps the MissingDirectionalNatureQuery instance as a typed specification that creates
 * DirectionalNatureMatcher and DirectionalNatureMatch objects, and hands out its shared instance
 * through a holder class.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.DirectionalNatureMatcher;
import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * A pattern-specific query specification that can instantiate DirectionalNatureMatcher in a type-safe way.
 * 
 * @see DirectionalNatureMatcher
 * @see DirectionalNatureMatch
 * 
 */
@SuppressWarnings("all")
public final class MissingDirectionalNatureQuerySpecification extends BaseGeneratedEMFQuerySpecification<DirectionalNatureMatcher> {
  /**
   * Package-private, so only classes in this package, such as the holder, can construct it.
   */
  MissingDirectionalNatureQuerySpecification() {
    super(MissingDirectionalNatureQuery.INSTANCE);
  }
  
  /**
   * Reading the holder's field runs the holder's static setup on the first call; if that fails,
   * the ExceptionInInitializerError is rethrown as what processInitializerError returns.
   */
  public static MissingDirectionalNatureQuerySpecification getInstance() {
    try{
    	return MissingDirectionalNatureQueryHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DirectionalNatureMatcher instantiate(final ViatraQueryEngine engine) {
    return com.garratix.instaschema.matches.DirectionalNatureMatcher.on(engine);
  }
  
  @Override
  public DirectionalNatureMatcher instantiate() {
    return com.garratix.instaschema.matches.DirectionalNatureMatcher.create();
  }
  
  @Override
  public com.garratix.instaschema.matches.DirectionalNatureMatch newEmptyMatch() {
    return com.garratix.instaschema.matches.DirectionalNatureMatch.newEmptyMutableMatch();
  }
  
  @Override
  public com.garratix.instaschema.matches.DirectionalNatureMatch newMatch(final Object... parameters) {
    // Positions are cast in order, so parameters must hold an Association and then two
    // Stereotypes. A wrong type throws ClassCastException, and fewer than three elements throw
    // ArrayIndexOutOfBoundsException.
    return com.garratix.instaschema.matches.DirectionalNatureMatch.newImmutableMatch((Association) parameters[0], (Stereotype) parameters[1], (Stereotype) parameters[2]);
  }
}
