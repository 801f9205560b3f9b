/*
 * Exposes the pattern defined by PropertyValueEquals.INSTANCE as a public specification.
 * instance() returns the object held by AttributeQueryHolder, and the overrides create
 * PropertyValueEqualsMatcher and PropertyValueEqualsMatch objects over three parameters: two
 * NamedElements and a Property.
 */
package com.garratix.instaschema.matchers;

import com.garratix.instaschema.matches.PropertyValueEqualsMatcher;
import com.garratix.instaschema.matches.PropertyValueEqualsMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;

/**
 * Query specification definition. To instantiate, use {@link #instance()}.
 */
@SuppressWarnings("all")
public final class PropertyValueEqualsQuerySpecification extends BaseGeneratedEMFQuerySpecification {
  PropertyValueEqualsQuerySpecification() {
    // Package-private; AttributeQueryHolder creates the shared object, which passes the pattern
    // definition to the base class.
    super(PropertyValueEquals.INSTANCE);
  }
  
  /**
   * @return an initialized specification instance
   */
  public static PropertyValueEqualsQuerySpecification instance() {
    try {
      return AttributeQueryHolder.instance;
    } catch (ExceptionInInitializerError ex) {
    	// Reading the holder field starts its class initialization. An ExceptionInInitializerError
    	// from it is rethrown as the result of processInitializerError.
    	throw processInitializerError(ex);
    }
  }
  
  @Override
  protected PropertyValueEqualsMatcher instantiate(final ViatraQueryEngine engine) {
    return PropertyValueEqualsMatcher.getOrCreate(engine);
  }
  
  @Override
  public PropertyValueEqualsMatcher instantiate() {
    return PropertyValueEqualsMatcher.create();
  }
  
  @Override
  public PropertyValueEqualsMatch newEmptyMatch() {
    return PropertyValueEqualsMatch.newEmptyMatch();
  }
  
  @Override
  public PropertyValueEqualsMatch newMatch(final Object... parameters) {
    // Reads parameters[0] to parameters[2] by position as first element, second element and
    // property. Wrong types throw ClassCastException, and fewer than three entries throw
    // ArrayIndexOutOfBoundsException.
    return PropertyValueEqualsMatch.newImmutable((NamedElement) parameters[0], (NamedElement) parameters[1], (Property) parameters[2]);
  }
  
  private static boolean firstCheck() {
    return true;
  }
  
  private static boolean secondCheck() {
    return true;
  }
  
  private static boolean thirdCheck() {
    return true;
  }
  
  private static boolean fourthCheck() {
    return true;
  }
  
  private static boolean fifthCheck() {
    return true;
  }
}
