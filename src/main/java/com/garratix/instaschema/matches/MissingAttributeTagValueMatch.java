package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MissingAttributeTagValueSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MissingAttributeTagValue pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see MissingAttributeTagValueSpecification
 * 
 */
@SuppressWarnings("all")
public abstract class MissingAttributeTagValueMatch extends BasePatternMatch {
  /**
   * Null means this parameter is unbound; it is exposed under the pattern parameter name "elem".
   */
  private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class elementClass;
  
  /**
   * Exposed under the pattern parameter name "prop".
   */
  private Property property;
  
  /**
   * get, set and prettyPrint use the pattern names "elem" and "prop", not the field names, and the
   * order must match toArray.
   */
  private static List<String> parameterNames = makeImmutableList("elem", "prop");
  
  MissingAttributeTagValueMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElementClass, final Property pProperty) {
    this.elementClass = pElementClass;
    this.property = pProperty;
  }
  
  /**
   * Only "elem" and "prop" are recognised; any other name, including a field name such as
   * "elementClass", returns null.
   */
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) {
        return this.elementClass;
    } else if ("prop".equals(parameterName)) {
        return this.property;
    }
    return null;
  }
  
  public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getElementClass() {
    return this.elementClass;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  /**
   * Only "elem" and "prop" are accepted. On an immutable match it throws before the name is
   * checked.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
        // A value of the wrong type throws ClassCastException.
        this.elementClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
    } else if ("prop".equals(parameterName) ) {
        this.property = (Property) newValue;
        return true;
    }
    return false;
  }
  
  public void setElementClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElementClass) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.elementClass = pElementClass;
  }
  
  public void setProperty(final Property pProperty) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.property = pProperty;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MissingAttributeTagValue";
  }
  
  @Override
  public List<String> parameterNames() {
    return MissingAttributeTagValueMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{elementClass, property};
  }
  
  /**
   * A mutable match is copied so that later setter calls do not change the returned value.
   */
  public MissingAttributeTagValueMatch copyImmutable() {
    if (isMutable()) return newImmutableMatch(elementClass, property); else return this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(elementClass) + ", ");
    result.append("\"prop\"=" + prettyPrintValue(property));
    return result.toString();
  }
  
  /**
   * Uses the same fields as equals; null fields add 0.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((elementClass== null) ? 0 : elementClass.hashCode());
    result = prime * result + ((property== null) ? 0 : property.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
        return true;
    }
    // A match of another class is equal only when it has the same specification and deeply equal
    // value arrays.
    if (!(obj instanceof MissingAttributeTagValueMatch)) {
      if (obj == null) {
          return false;
      }
      if (!(obj instanceof IPatternMatch)) {
          return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!querySpecification().equals(otherSig.specification())) {
          return false;
      }
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Mutable and immutable matches with the same values are equal.
    final MissingAttributeTagValueMatch other = (MissingAttributeTagValueMatch) obj;
    if (elementClass == null) {if (other.elementClass != null) {return false;}} else if (!elementClass.equals(other.elementClass)) {return false;}
    if (property == null) {if (other.property != null) {return false;}} else if (!property.equals(other.property)) {return false;}
    return true;
  }
  
  /**
   * The checked ViatraQueryException is wrapped as IllegalStateException.
   */
  public MissingAttributeTagValueSpecification querySpecification() {
    try {
    	return MissingAttributeTagValueSpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be mutable. Use {@link #newImmutableMatch(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, Property)} to obtain an immutable match object.
   * @param pElementClass the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static MissingAttributeTagValueMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElementClass, final Property pProperty) {
    return new MutablePropertyMatch(pElementClass, pProperty);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pElementClass the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter prop, or null if not bound.
   * @return the new, immutable (partial) match object.
   * 
   */
  public static MissingAttributeTagValueMatch newImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElementClass, final Property pProperty) {
    return new ImmutablePropertyMatch(pElementClass, pProperty);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher invocation.
   * 
   * @return the empty match.
   * 
   */
  public static MissingAttributeTagValueMatch newEmptyMatch() {
    // Both parameters are unbound; fill them through the setters to form a partial match.
    return new MutablePropertyMatch(null, null);
    
  }
}
