package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.HasVisibilityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern match for the query <code>com.garratix.instaschema.queries.hasVisibility</code>.
 * 
 */
@SuppressWarnings("all")
public abstract class HasVisibilityMatch extends BasePatternMatch {
  /**
   * Holds the value bound to the pattern parameter "property"; null means unbound in a partial
   * match.
   */
  private Property property;
  
  private VisibilityKind visibility;
  
  /**
   * Order must match toArray() and the matcher's position constants, since values are looked up by
   * index.
   */
  private static List<String> parameterNames = makeImmutableList("property", "visibility");;
  
  /**
   * Package-private so matches are only made through the static factories or the two subclasses.
   */
  HasVisibilityMatch(final Property pProperty, final VisibilityKind pVisibility) {
    this.property = pProperty;
    this.visibility = pVisibility;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown parameter names fall through to null, which looks the same as an unbound parameter.
    if ("property".equals(parameterName)) return this.property;
    if ("visibility".equals(parameterName)) return this.visibility;
    return null;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  public VisibilityKind getVisibility() {
    return this.visibility;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write; only MutableHasVisibilityMatch gets past this check.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    // A value of the wrong type throws ClassCastException here instead of returning false.
    if ("property".equals(parameterName)) {this.property = (Property) newValue; return true;}
    if ("visibility".equals(parameterName)) {this.visibility = (VisibilityKind) newValue; return true;}
    // False only when the name is not one of the two parameters; no field is changed then.
    return false;
  }
  
  public void setProperty(final Property pProperty) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.property = pProperty;
  }
  
  public void setVisibility(final VisibilityKind pVisibility) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.visibility = pVisibility;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.hasVisibility";
  }
  
  @Override
  public List<String> parameterNames() {
    return HasVisibilityMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Element order must stay property, visibility; the matcher reads index 0 as property and 1 as
    // visibility.
    return new Object[]{property, visibility};
  }
  
  @Override
  public HasVisibilityMatch toImmutable() {
    // A mutable match is copied into a new immutable one, so later writes to the original do not
    // leak into it.
    return isMutable() ? newMatch(property, visibility) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"property\"=" + prettyPrintValue(property) + ", ");
    result.append("\"visibility\"=" + prettyPrintValue(visibility));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.property == null) ? 0 : this.property.hashCode());
    result = prime * result + ((this.visibility == null) ? 0 : this.visibility.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    // Any IPatternMatch of the same specification with equal values counts as equal, so a mutable
    // and an immutable match with the same bindings are equal.
    if (!(obj instanceof HasVisibilityMatch)) {
      if (obj == null) {
        return false;
      }
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      // Other match implementations are equal if specification and values are equal
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!specification().equals(otherSig.specification()))
        return false;
      // Compares values by position, so parameter order matters as well as content.
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Here the fields are compared directly; null equals only null.
    HasVisibilityMatch other = (HasVisibilityMatch) obj;
    if (this.property == null) {if (other.property != null) return false;}
    else if (!this.property.equals(other.property)) return false;
    if (this.visibility == null) {if (other.visibility != null) return false;}
    else if (!this.visibility.equals(other.visibility)) return false;
    return true;
  }
  
  @Override
  public HasVisibilityQuerySpecification specification() {
    try {
    	// A failure to get the specification becomes an unchecked IllegalStateException, so
    	// callers of equals can see it.
    	return HasVisibilityQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     	 throw new IllegalStateException (ex);
    }
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a new immutable match.
   * 
   * @return the empty match.
   * 
   */
  public static HasVisibilityMatch newEmptyMatch() {
    // Both parameters start unbound and can be filled with the setters.
    return new MutableHasVisibilityMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a new immutable match.
   * 
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static HasVisibilityMatch newMutableMatch(final Property pProperty, final VisibilityKind pVisibility) {
    return new MutableHasVisibilityMatch(pProperty, pVisibility);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static HasVisibilityMatch newMatch(final Property pProperty, final VisibilityKind pVisibility) {
    // Produces a match whose setters always throw UnsupportedOperationException.
    return new ImmutableHasVisibilityMatch(pProperty, pVisibility);
  }
}
