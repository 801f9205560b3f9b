package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.VisibleAttributesOfClassQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.visibleAttributesOfClass pattern, 
 * to be used in conjunction with {@link VisibleAttributeMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Unassigned fields correspond to wildcards during pattern matching.
 * 
 * @see VisibleAttributeMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class VisibleAttributeMatch extends BasePatternMatch {
  /**
   * A null value leaves the "class" parameter unbound, so it acts as a wildcard when matching.
   */
  private Class owningClass;
  
  private Property property;
  
  /**
   * The order must stay "class" then "property" to agree with toArray and with the matcher's
   * positions 0 and 1.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("class", "property");
  
  /**
   * This constructor is package-private, so instances come from the static factories or the two
   * subclasses.
   */
  VisibleAttributeMatch(final Class pOwningClass, final Property pProperty) {
    this.owningClass = pOwningClass;
    this.property = pProperty;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Only the exact names "class" and "property" are recognized; any other name, including null,
    // yields null.
    if ("class".equals(parameterName)) return this.owningClass;
    if ("property".equals(parameterName)) return this.property;
    return null;
  }
  
  /**
   * Returns the owning class, the value of the "class" parameter.
   */
  public Class getInstance() {
    return this.owningClass;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every change, so matches handed out by a matcher cannot be altered.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("class".equals(parameterName)) {
    // The cast throws ClassCastException when the new value is not a Class; null is accepted and
    // unbinds the field.
    this.owningClass = (Class) newValue;
    return true;
    }
    if ("property".equals(parameterName)) {
    this.property = (Property) newValue;
    return true;
    }
    // An unknown parameter name changes nothing and reports false.
    return false;
  }
  
  public void setOwningClass(final Class pOwningClass) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.owningClass = pOwningClass;
  }
  
  public void setProperty(final Property pProperty) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.property = pProperty;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.visibleAttributesOfClass";
  }
  
  @Override
  public List<String> parameterNames() {
    return VisibleAttributeMatch.PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    // The values follow PARAMETER_NAMES order, and the matcher reads positions from this array.
    return new Object[]{owningClass, property};
  }
  
  /**
   * Returns an immutable copy of a mutable match, or this match if it is already immutable.
   */
  public VisibleAttributeMatch toImmutableMatch() {
    // A mutable match is copied into a new immutable match, while an immutable match is returned
    // unchanged.
    return isMutable() ? newImmutable(owningClass, property) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"class\"=" + prettyPrintValue(owningClass) + ", ");
    result.append("\"property\"=" + prettyPrintValue(property));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null field adds 0, so two matches with the same unbound fields hash alike, which keeps
    // hashCode consistent with equals.
    result = prime * result + ((owningClass == null) ? 0 : owningClass.hashCode());
    result = prime * result + ((property == null) ? 0 : property.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof VisibleAttributeMatch)) {
      if (obj == null) return false;
      if (!(obj instanceof IPatternMatch)) return false;
      // another match type: compare by specification and parameter values
      IPatternMatch otherMatch = (IPatternMatch) obj;
      // A match of another class is equal only if it has the same specification and element-wise
      // equal values.
      if (!querySpecification().equals(otherMatch.specification())) return false;
      return Arrays.deepEquals(toArray(), otherMatch.toArray());
    }
    VisibleAttributeMatch other = (VisibleAttributeMatch) obj;
    // Two null fields compare equal, so partial matches with the same bindings are equal.
    if (owningClass == null) {
      if (other.owningClass != null) return false;
    } else if (!owningClass.equals(other.owningClass)) {
      return false;
    }
    if (property == null) {
      if (other.property != null) return false;
    } else if (!property.equals(other.property)) {
      return false;
    }
    return true;
  }
  
  public VisibleAttributesOfClassQuerySpecification querySpecification() {
    try {
      // Any ViatraQueryException raised while getting the specification is rethrown as an
      // unchecked IllegalStateException.
      return VisibleAttributesOfClassQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
      throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
   * 
   * @return the empty match.
   * 
   */
  public static VisibleAttributeMatch newEmptyMatch() {
    // Both fields start unbound, so this match stands for every match until values are set.
    return new MutableVisibleAttributeMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
   * 
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static VisibleAttributeMatch newMutable(final Class pOwningClass, final Property pProperty) {
    return new MutableVisibleAttributeMatch(pOwningClass, pProperty);
  }
  
  /**
   * Returns a new immutable match object with the given values.
   * This variant is used internally in matchers, but can also be used to e.g. store matches in a Set.
   * 
   * @param pOwningClass the fixed value of pattern parameter class, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the new, immutable (partial) match object.
   * 
   */
  public static VisibleAttributeMatch newImmutable(final Class pOwningClass, final Property pProperty) {
    return new ImmutableVisibleAttributeMatch(pOwningClass, pProperty);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    // Delegates to toImmutableMatch, which returns an immutable match whichever kind this is.
    return toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
