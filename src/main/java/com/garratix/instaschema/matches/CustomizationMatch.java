package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the customization pattern,
 * to be used in conjunction with {@link CustomizationMatcher}.
 * 
 * @see CustomizationMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class CustomizationMatch extends BasePatternMatch {
  /**
   * A null field means the parameter is unbound when this match is used as a partial match.
   */
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customization;
  
  private InstanceSpecification customizationStereotypeInstance;
  
  /**
   * Shared by every instance. The order must follow the indexes used by toArray and by
   * CustomizationMatcher.
   */
  private static List<String> parameterNames = makeImmutableList("customization", "customizationStereotypeInstance");
  
  /**
   * Package-private, so only the Mutable and Immutable subclasses call it, through the static
   * factories.
   */
  CustomizationMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    this.customization = pCustomization;
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("customization".equals(parameterName)) return this.customization;
    if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
    // An unknown parameter name gives null, the same result as an unbound parameter.
    return null;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCustomization() {
    return this.customization;
  }
  
  public InstanceSpecification getCustomizationStereotypeInstance() {
    return this.customizationStereotypeInstance;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, even to an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customization".equals(parameterName) ) {
    	// A value of the wrong type throws ClassCastException and the field is left unchanged.
    	this.customization = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
    	return true;
    }
    if ("customizationStereotypeInstance".equals(parameterName) ) {
    	this.customizationStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    // False means the name matched no parameter and nothing was changed.
    return false;
  }
  
  public void setCustomization(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customization = pCustomization;
  }
  
  public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.customization";
  }
  
  @Override
  public List<String> parameterNames() {
    return CustomizationMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Order must match parameterNames and the matcher's position constants, index 0 then index 1.
    return new Object[]{customization, customizationStereotypeInstance};
  }
  
  public CustomizationMatch toImmutableMatch() {
    // A mutable match is copied into a new immutable one, while an immutable match returns itself,
    // so the result cannot change later.
    return isMutable() ? newMatch(customization, customizationStereotypeInstance) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customization\"=" + prettyPrintValue(customization) + ", ");
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Standard 31-based fold, with a null field counting as 0, so it agrees with the
    // field-by-field equals.
    final int prime = 31;
    int result = 1;
    
    result = prime * result + ((this.customization == null) ? 0 : this.customization.hashCode());
    result = prime * result + ((this.customizationStereotypeInstance == null) ? 0 : this.customizationStereotypeInstance.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {return true;}
    // Another IPatternMatch type is equal only when it has the same query specification and equal
    // parameter arrays in order.
    if (!(obj instanceof CustomizationMatch )) { // this should be infrequent
    	if (obj == null) {return false;}
    	if (!(obj instanceof IPatternMatch)) {return false;}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!getQuerySpecification().equals(otherSig.specification())) {return false;}
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Mutable and immutable variants with the same fields are equal, because isMutable is not
    // compared.
    CustomizationMatch other = (CustomizationMatch) obj;
    if (this.customization == null) {if (other.customization != null) {return false;}}
    else if (!this.customization.equals(other.customization)) {return false;}
    if (this.customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) {return false;}}
    else if (!this.customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) {return false;}
    return true;
  }
  
  /**
   * A checked ViatraQueryException is turned into IllegalStateException, so callers need no
   * checked handling.
   */
  public CustomizationQuerySpecification getQuerySpecification() {
    try {
		return CustomizationQuerySpecification.instance();
	} catch (ViatraQueryException e) {
    	throw new IllegalStateException (e);
    	// rethrow wrapped in a runtime exception
		
	}
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static CustomizationMatch newEmptyMatch() {
    // Both parameters start as null, that is unbound, and can be set one at a time.
    return new MutableCustomizationMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static CustomizationMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    return new MutableCustomizationMatch(pCustomization, pCustomizationStereotypeInstance);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CustomizationMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    // Both arguments may be null, and each null leaves that parameter unbound in a filter.
    return new ImmutableCustomizationMatch(pCustomization, pCustomizationStereotypeInstance);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
  
}
