package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationEndpointTypesWithInheritanceQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the getCustomizationEndpointTypesWithInheritance pattern,
 * to be used in conjunction with {@link CustomizationEndpointTypesWithInheritanceMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see CustomizationEndpointTypesWithInheritanceMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class CustomizationEndpointTypesWithInheritanceMatch extends BasePatternMatch {
  /**
   * Bound to the pattern parameter named "customizationStereotypeInstance", not to this field's
   * own name, so lookups by name must use that string.
   */
  private InstanceSpecification stereotypeInstance;
  
  /**
   * Position 1 in toArray and parameterNameList.
   */
  private Class ownerChild;
  
  /**
   * Position 2 in toArray and parameterNameList.
   */
  private Class targetChild;
  
  /**
   * Order must match toArray and the matcher's POSITION_ constants: index 0 is the stereotype
   * instance, 1 ownerChild, 2 targetChild.
   */
  private static List<String> parameterNameList = makeImmutableList("customizationStereotypeInstance", "ownerChild", "targetChild");
  
  /**
   * Package-private so that only the mutable and immutable subclasses in this package can create
   * instances.
   */
  CustomizationEndpointTypesWithInheritanceMatch(final InstanceSpecification stereotypeInstance, final Class ownerChild, final Class targetChild) {
    // Values are stored as given; null leaves a parameter unassigned.
    this.stereotypeInstance = stereotypeInstance;
    this.ownerChild = ownerChild;
    this.targetChild = targetChild;
  }
  
  @Override
  public Object get(final String parameterName) {
    // The key is the pattern parameter name; asking for "stereotypeInstance" falls through and
    // returns null.
    if ("customizationStereotypeInstance".equals(parameterName)) return this.stereotypeInstance;
    if ("ownerChild".equals(parameterName)) return this.ownerChild;
    if ("targetChild".equals(parameterName)) return this.targetChild;
    // An unknown name gives null, the same as an unassigned parameter, so the two cannot be told
    // apart here.
    return null;
  }
  
  /**
   * Null when the parameter is unassigned.
   */
  public InstanceSpecification getStereotypeInstance() {
    return this.stereotypeInstance;
  }
  
  public Class getOwnerChild() {
    return this.ownerChild;
  }
  
  public Class getTargetChild() {
    return this.targetChild;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Checked before the name is looked up, so an immutable match throws even for an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customizationStereotypeInstance".equals(parameterName)) {
    	// A value of the wrong type throws ClassCastException and leaves the field unchanged.
    	this.stereotypeInstance = (InstanceSpecification) newValue;
    	// True means the parameter was written; passing null makes it unassigned again.
    	return true;
    }
    if ("ownerChild".equals(parameterName)) {
    	this.ownerChild = (Class) newValue;
    	return true;
    }
    if ("targetChild".equals(parameterName)) {
    	this.targetChild = (Class) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern; no field was changed.
    return false;
  }
  
  /**
   * Passing null unassigns the parameter.
   */
  public void setStereotypeInstance(final InstanceSpecification pStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotypeInstance = pStereotypeInstance;
  }
  
  public void setOwnerChild(final Class pOwnerChild) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.ownerChild = pOwnerChild;
  }
  
  public void setTargetChild(final Class pTargetChild) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.targetChild = pTargetChild;
  }
  
  @Override
  public String patternName() {
    // Fully qualified pattern name; it differs from the simple name used in this class name.
    return "com.garratix.instaschema.queries.getCustomizationEndpointTypesWithInheritance";
  }
  
  @Override
  public List<String> parameterNames() {
    // The same static list is returned for every match, so its order is the parameter order for
    // all of them.
    return CustomizationEndpointTypesWithInheritanceMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // Positional order must stay in step with parameterNameList and the matcher's POSITION_
    // constants.
    return new Object[]{stereotypeInstance, ownerChild, targetChild};
  }
  
  @Override
  public CustomizationEndpointTypesWithInheritanceMatch toImmutable() {
    // A mutable match is copied so that later setter calls cannot alter the returned value; an
    // immutable one is returned as it is.
    return isMutable() ? newMatch(stereotypeInstance, ownerChild, targetChild) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Labels use pattern parameter names, so the first label differs from the field name
    // stereotypeInstance.
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(stereotypeInstance) + ", ");
    result.append("\"ownerChild\"=" + prettyPrintValue(ownerChild) + ", ");
    result.append("\"targetChild\"=" + prettyPrintValue(targetChild));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields hash as 0, so an empty match hashes to a fixed value: ((31 + 0) * 31 + 0) * 31 +
    // 0 = 29791.
    result = prime * result + ((stereotypeInstance== null) ? 0 : stereotypeInstance.hashCode());
    result = prime * result + ((ownerChild== null) ? 0 : ownerChild.hashCode());
    result = prime * result + ((targetChild== null) ? 0 : targetChild.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    // The identity case returns before any field is compared.
    if (this == obj)
      return true;
    // A match object of another class is equal only if it belongs to the same query specification
    // and holds the same values in the same positions.
    if (!(obj instanceof CustomizationEndpointTypesWithInheritanceMatch)) {
      if (obj == null) {
        return false;
      }
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      // Matches of different patterns are never equal, even when their values line up.
      if (!specification().equals(otherSig.specification()))
        return false;
      // deepEquals compares position by position, so the other match must use the same parameter
      // order.
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    CustomizationEndpointTypesWithInheritanceMatch other = (CustomizationEndpointTypesWithInheritanceMatch) obj;
    // Fields are compared null-safely, so two matches that both leave a parameter unassigned are
    // equal on that parameter.
    if (stereotypeInstance== null) {if (other.stereotypeInstance!= null) return false;}
    else if (!stereotypeInstance.equals(other.stereotypeInstance)) return false;
    if (ownerChild== null) {if (other.ownerChild!= null) return false;}
    else if (!ownerChild.equals(other.ownerChild)) return false;
    if (targetChild== null) {if (other.targetChild!= null) return false;}
    else if (!targetChild.equals(other.targetChild)) return false;
    return true;
  }
  
  @Override
  public CustomizationEndpointTypesWithInheritanceQuerySpecification specification() {
    // The checked exception is wrapped because specification() cannot declare it.
    try {
    	// Every match of this pattern reports the same specification instance, which equals()
    	// relies on.
    	return CustomizationEndpointTypesWithInheritanceQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     // Unchecked wrapping lets callers of specification() avoid handling the query exception.
     throw new IllegalStateException(ex);
    }
    
  }
  
  /**
   * Returns a new mutable match with all parameters unassigned.
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceMatch newEmptyMatch() {
    // All three fields are null, so every parameter is unbound; the result is mutable so that
    // callers can fill it in.
    return new MutableCustomizationEndpointTypesMatch(null, null, null);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use newMutableMatch to obtain a mutable match object.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceMatch newMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    // Arguments are stored as given; nulls remain unbound parameters of the partial match.
    return new ImmutableCustomizationEndpointTypesWithInheritanceMatch(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
   * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static CustomizationEndpointTypesWithInheritanceMatch newMutableMatch(final InstanceSpecification pStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
    return new MutableCustomizationEndpointTypesMatch(pStereotypeInstance, pOwnerChild, pTargetChild);
  }
}
