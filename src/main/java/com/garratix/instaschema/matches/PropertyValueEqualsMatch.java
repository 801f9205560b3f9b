package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.PropertyValueEqualsQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.PropertyValueEquals pattern,
 * to be used in conjunction with {@link PropertyValueEqualsMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see PropertyValueEqualsMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class PropertyValueEqualsMatch extends BasePatternMatch {
  private NamedElement element;
  
  private NamedElement element2;
  
  private Property property;
  
  /**
   * The order here is the parameter order used by get, set, toArray and the constructor: element,
   * element2, property.
   */
  private static List<String> parameterNames = makeImmutableList("element", "element2", "property");
  
  /**
   * Package-private, so instances come from newEmptyMatch, newMutable or newImmutable, which
   * choose the mutable or immutable subclass.
   */
  PropertyValueEqualsMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
    this.element = pElement;
    this.element2 = pElement2;
    this.property = pProperty;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("element".equals(parameterName)) return this.element;
    if ("element2".equals(parameterName)) return this.element2;
    if ("property".equals(parameterName)) return this.property;
    // An unknown name yields null, which looks the same as a known parameter left unassigned.
    return null;
  }
  
  public NamedElement getFirstElement() {
    return this.element;
  }
  
  public NamedElement getSecondElement() {
    return this.element2;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // hashCode depends on all three fields, so a match changed while held in a hash set could no
    // longer be found there; only mutable matches accept changes.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("element".equals(parameterName) ) {
    	// A value of the wrong type fails here with ClassCastException rather than returning
    	// false.
    	this.element = (NamedElement) newValue;
    	return true;
    }
    if ("element2".equals(parameterName) ) {
    	this.element2 = (NamedElement) newValue;
    	return true;
    }
    if ("property".equals(parameterName) ) {
    	this.property = (Property) newValue;
    	return true;
    }
    // An unknown name changes nothing and reports false.
    return false;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.PropertyValueEquals";
  }
  
  @Override
  public List<String> parameterNames() {
    return PropertyValueEqualsMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{element, element2, property};
  }
  
  /**
   * Returns an immutable copy of a mutable match, or this match if it is already immutable.
   */
  public PropertyValueEqualsMatch immutableCopy() {
    // An immutable match cannot change, so it is returned itself instead of being copied.
    return isMutable() ? newImmutable(element, element2, property) : this;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return immutableCopy();
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"element\"=" + prettyPrintValue(element) + ", ");
    result.append("\"element2\"=" + prettyPrintValue(element2) + ", ");
    result.append("\"property\"=" + prettyPrintValue(property));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null field adds 0, so an empty match hashes to ((1*31+0)*31+0)*31+0 = 29791.
    result = prime * result + ((element == null) ? 0 : element.hashCode());
    result = prime * result + ((element2 == null) ? 0 : element2.hashCode());
    result = prime * result + ((property == null) ? 0 : property.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Matches of another class count as equal only with the same specification and the same values
    // position by position.
    if (!(obj instanceof PropertyValueEqualsMatch)) { // this should be infrequent
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	// deepEquals pairs the three positions in toArray order and compares each pair with
    	// equals.
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    PropertyValueEqualsMatch other = (PropertyValueEqualsMatch) obj;
    // Two nulls count as equal; a bound value never equals an unbound one.
    if (element == null) {if (other.element != null) return false;}
    else if (!element.equals(other.element)) return false;
    if (element2 == null) {if (other.element2 != null) return false;}
    else if (!element2.equals(other.element2)) return false;
    if (property == null) {if (other.property != null) return false;}
    else if (!property.equals(other.property)) return false;
    return true;
  }
  
  public PropertyValueEqualsQuerySpecification querySpecification() {
    try {
    	return PropertyValueEqualsQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     	// This cannot happen, as the match object can only be instantiated if the query specification exists
     	throw new IllegalStateException (ex);
    }
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static PropertyValueEqualsMatch newEmptyMatch() {
    // All three null means every parameter is unbound.
    return new MutablePropertyValueEqualsMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static PropertyValueEqualsMatch newMutable(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
    return new MutablePropertyValueEqualsMatch(pElement, pElement2, pProperty);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pElement the fixed value of pattern parameter element, or null if not bound.
   * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static PropertyValueEqualsMatch newImmutable(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
    return new ImmutablePropertyValueEqualsMatch(pElement, pElement2, pProperty);
  }
}
