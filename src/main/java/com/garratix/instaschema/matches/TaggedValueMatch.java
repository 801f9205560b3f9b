package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.TaggedValueQuerySpecification;

/**
 * Pattern match of the com.garratix.instaschema.queries.getTaggedValueForStereotypeProp pattern.
 * 
 * @see TaggedValueMatcher
 *
 */
@SuppressWarnings("all")
public abstract class TaggedValueMatch extends BasePatternMatch {
  /**
   * Field order here must match toArray, parameterNames and the matcher's POSITION_ constants:
   * domainStereotypeInstance at 0, prop at 1, value at 2.
   */
  private InstanceSpecification stereotypeInstance;
  
  private Property property;
  
  private ValueSpecification value;
  
  /**
   * The parameter names are the pattern's names, not the Java field names, so
   * "domainStereotypeInstance" maps to stereotypeInstance and "prop" maps to property.
   */
  private static List<String> parameterNames = makeImmutableList("domainStereotypeInstance", "prop", "value");
  
  /**
   * Package-private so that instances are only created through the Mutable and Immutable
   * subclasses or the static factories. Any argument may be null, meaning that parameter is
   * unbound.
   */
  TaggedValueMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    this.stereotypeInstance = pStereotypeInstance;
    this.property = pProperty;
    this.value = pValue;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Lookup is by pattern parameter name. An unknown name returns null, which looks the same as
    // an unbound parameter.
    if ("domainStereotypeInstance".equals(parameterName)) return this.stereotypeInstance;
    if ("prop".equals(parameterName)) return this.property;
    if ("value".equals(parameterName)) return this.value;
    return null;
  }
  
  public InstanceSpecification getStereotypeInstance() {
    return this.stereotypeInstance;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  public ValueSpecification getValue() {
    return this.value;
  }
  
  /**
   * Assigning a value of the wrong type throws ClassCastException. An unknown name returns false
   * and changes nothing.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    if ("domainStereotypeInstance".equals(parameterName)) {this.stereotypeInstance = (InstanceSpecification) newValue; return true;}
    if ("prop".equals(parameterName)) {this.property = (Property) newValue; return true;}
    if ("value".equals(parameterName)) {this.value = (ValueSpecification) newValue; return true;}
    return false;
  }
  
  public void setStereotypeInstance(final InstanceSpecification pStereotypeInstance) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    this.stereotypeInstance = pStereotypeInstance;
  }
  
  public void setProperty(final Property pProperty) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    this.property = pProperty;
  }
  
  public void setValue(final ValueSpecification pValue) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    this.value = pValue;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getTaggedValueForStereotypeProp";
  }
  
  @Override
  public List<String> parameterNames() {
    return TaggedValueMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // The array order is the positional contract the matcher depends on when it reads tuples and
    // partial matches.
    return new Object[]{stereotypeInstance, property, value};
  }
  
  /**
   * An immutable match returns itself rather than a copy, because it can never change.
   */
  public TaggedValueMatch immutableCopy() {
    return
      isMutable() ? newImmutableMatch(this.stereotypeInstance, this.property, this.value) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"domainStereotypeInstance\"=" + prettyPrintValue(stereotypeInstance) + ", ");
    
    result.append("\"prop\"=" + prettyPrintValue(property) + ", ");
    
    result.append("\"value\"=" + prettyPrintValue(value));
    return result.toString();
  }
  
  /**
   * Null fields add 0. This keeps the hash consistent with equals, which treats two nulls as
   * equal.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.stereotypeInstance== null) ? 0 : this.stereotypeInstance.hashCode());
    result = prime * result + ((this.property== null) ? 0 : this.property.hashCode());
    result = prime * result + ((this.value== null) ? 0 : this.value.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) return true;
    //Implementation shortcut
    if (!(obj instanceof TaggedValueMatch)) { 
    	if(obj == null) return false;
    	if (!(obj instanceof IPatternMatch)) return false;
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!querySpecification().equals(otherSig.specification()))
    		return false;
    	// deepEquals compares the arrays element by element, in the same order as toArray.
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    TaggedValueMatch other = (TaggedValueMatch) obj;
    if (stereotypeInstance == null) {if (other.stereotypeInstance != null) return false;}
    else if (!stereotypeInstance.equals(other.stereotypeInstance)) return false;
    if (property == null) {if (other.property != null) return false;}
    else if (!property.equals(other.property)) return false;
    if (value == null) {if (other.value != null) return false;}
    else if (!value.equals(other.value)) return false;
    return true;
  }
  
  /**
   * If getInstance fails with the checked exception, it is rethrown unchecked so callers don't
   * have to handle it.
   */
  public TaggedValueQuerySpecification querySpecification() {
    try {
    	return TaggedValueQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static TaggedValueMatch emptyMutableMatch() {
    // All three parameters start unbound, so the match can be filled in through the setters.
    return new MutableTaggedValueMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static TaggedValueMatch newMutableMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    return new MutableTaggedValueMatch(pStereotypeInstance, pProperty, pValue);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newMutableMatch(InstanceSpecification, Property, ValueSpecification)} to obtain a mutable match object.
   * @param pStereotypeInstance the fixed value of pattern parameter domainStereotypeInstance, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @param pValue the fixed value of pattern parameter value, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static TaggedValueMatch newImmutableMatch(final InstanceSpecification pStereotypeInstance, final Property pProperty, final ValueSpecification pValue) {
    return new ImmutableTaggedValueMatch(pStereotypeInstance, pProperty, pValue);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
