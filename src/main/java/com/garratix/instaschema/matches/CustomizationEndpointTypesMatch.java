package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationEndpointTypesQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getCustomizationEndpointTypes pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 */
@SuppressWarnings("all")
public abstract class CustomizationEndpointTypesMatch extends BasePatternMatch {
  private InstanceSpecification customizationStereotypeInstance;
  
  private Class source;
  
  private Class target;
  
  /**
   * Order must follow toArray: customizationStereotypeInstance, then source, then target.
   */
  private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "source", "target");
  
  CustomizationEndpointTypesMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    this.source = pSource;
    this.target = pTarget;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names give null, the same value an unbound parameter has.
    if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
    if ("source".equals(parameterName)) return this.source;
    if ("target".equals(parameterName)) return this.target;
    return null;
  }
  
  public InstanceSpecification getCustomizationStereotypeInstance() {
    return this.customizationStereotypeInstance;
  }
  
  public Class getSource() {
    return this.source;
  }
  
  public Class getTarget() {
    return this.target;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every change.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customizationStereotypeInstance".equals(parameterName)) {
    	// A value of the wrong type throws a ClassCastException and the field keeps its old value.
    	this.customizationStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("source".equals(parameterName)) {
    	this.source = (Class) newValue;
    	return true;
    }
    if ("target".equals(parameterName)) {
    	this.target = (Class) newValue;
    	return true;
    }
    // False means the name matched no parameter and nothing changed.
    return false;
  }
  
  public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  public void setSource(final Class pSource) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.source = pSource;
  }
  
  public void setTarget(final Class pTarget) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.target = pTarget;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getCustomizationEndpointTypes";
  }
  
  @Override
  public List<String> parameterNames() {
    return CustomizationEndpointTypesMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{customizationStereotypeInstance, source, target};
  }
  
  @Override
  public CustomizationEndpointTypesMatch toImmutable() {
    // A mutable match is copied into a new immutable one; an immutable match returns itself.
    return isMutable() ? newImmutableMatch(customizationStereotypeInstance, source, target) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
    result.append("\"source\"=" + prettyPrintValue(source) + ", ");
    result.append("\"target\"=" + prettyPrintValue(target));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The three fields are combined in toArray order, with a null field counting as 0.
    result = prime * result + ((this.customizationStereotypeInstance== null) ? 0 : this.customizationStereotypeInstance.hashCode());
    result = prime * result + ((this.source== null) ? 0 : this.source.hashCode());
    result = prime * result + ((this.target== null) ? 0 : this.target.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Matches of other classes are compared by specification and by their parameter arrays,
    // element by element.
    if (!(obj instanceof CustomizationEndpointTypesMatch)) { // this should be infrequent
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    CustomizationEndpointTypesMatch other = (CustomizationEndpointTypesMatch) obj;
    // Mutability is not compared, so mutable and immutable matches with equal fields are equal.
    if (customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) return false;}
    else if (!customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) return false;
    if (source == null) {if (other.source != null) return false;}
    else if (!source.equals(other.source)) return false;
    if (target == null) {if (other.target != null) return false;}
    else if (!target.equals(other.target)) return false;
    return true;
  }
  
  @Override
  public CustomizationEndpointTypesQuerySpecification specification() {
    try {
	    // The checked exception is wrapped so callers need no handler.
	    return CustomizationEndpointTypesQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	// Re-throwing unchecked exception
        throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static CustomizationEndpointTypesMatch newEmptyMatch() {
    return new MutableInstanceClassMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSource the fixed value of pattern parameter source, or null if not bound.
   * @param pTarget the fixed value of pattern parameter target, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static CustomizationEndpointTypesMatch newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
    return new MutableInstanceClassMatch(pCustomizationStereotypeInstance, pSource, pTarget);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pSource the fixed value of pattern parameter source, or null if not bound.
   * @param pTarget the fixed value of pattern parameter target, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CustomizationEndpointTypesMatch newImmutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
    // Always immutable; fields left null stay unbound for queries.
    return new ImmutableCustomizationEndpointTypesMatch(pCustomizationStereotypeInstance, pSource, pTarget);
  }
}
