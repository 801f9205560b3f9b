/*
 * Gives type-safe access to InvalidContainmentMatcher by wrapping InvalidContainmentQuery.INSTANCE
 * and handing out a shared instance through instance(). It creates matchers and matches whose
 * three values are a Classifier, a NamedElement and an InstanceSpecification, in that order.
 */
package com.garratix.instaschema.matchers;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.garratix.instaschema.matches.InvalidContainmentMatcher;

/**
 * A query specification that can instantiate {@link InvalidContainmentMatcher} in a type-safe way.
 * 
 * @see InvalidContainmentMatch
 * @see InvalidContainmentMatcher
 *
 */
@SuppressWarnings("all")
public final class InvalidContainmentQuerySpecification extends BaseGeneratedEMFQuerySpecification<InvalidContainmentMatcher> {
  InvalidContainmentQuerySpecification() {
    super(InvalidContainmentQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static InvalidContainmentQuerySpecification instance() {
    // Reading the holder's static field triggers its class initialization on first use; a failure
    // there arrives as ExceptionInInitializerError, which processInitializerError converts into
    // the exception thrown here.
    try{
        return InvalidContainmentQueryHolder.query;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected InvalidContainmentMatcher instantiate(final ViatraQueryEngine engine) {
    return InvalidContainmentMatcher.on(engine);
  }
  
  @Override
  public InvalidContainmentMatcher instantiate() {
    return InvalidContainmentMatcher.create();
  }
  
  @Override
  public InvalidContainmentMatch newEmptyMatch() {
    return InvalidContainmentMatch.newEmptyMatch();
  }
  
  @Override
  public InvalidContainmentMatch newMatch(final java.lang.Object... parameters) {
    // Casts the parameters by position; an array shorter than three elements or a value of the
    // wrong type fails with ArrayIndexOutOfBoundsException or ClassCastException.
    return InvalidContainmentMatch.newImmutableMatch((Classifier) parameters[0], (NamedElement) parameters[1], (InstanceSpecification) parameters[2]);
  }
}
