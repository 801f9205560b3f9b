package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.IdPropertyEqualityErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern match for the query <code>com.garratix.instaschema.queries.IDPropertyEqualityError</code>.
 * 
 */
@SuppressWarnings("all")
public abstract class IdPropertyEqualityErrorMatch extends BasePatternMatch {
  /**
   * Bound to the pattern parameter named "elem", not "element"; the field name and the parameter
   * name differ.
   */
  private NamedElement element;
  
  private Property property;
  
  /**
   * The external name is "elem"; get and set only answer to that string, not "element".
   */
  private static List<String> parameterNames = makeImmutableList("elem", "property");;
  
  /**
   * Package-private so instances are made only through the factories and subclasses.
   */
  IdPropertyEqualityErrorMatch(final NamedElement pElement, final Property pProperty) {
    this.element = pElement;
    this.property = pProperty;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Looking up "element" returns null, because only "elem" is recognised.
    if ("elem".equals(parameterName)) return this.element;
    if ("property".equals(parameterName)) return this.property;
    return null;
  }
  
  public NamedElement getElement() {
    return this.element;
  }
  
  public Property getProperty() {
    return this.property;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Writes are rejected on immutable matches before the name is checked.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName)) {this.element = (NamedElement) newValue; return true;}
    if ("property".equals(parameterName)) {this.property = (Property) newValue; return true;}
    // False for an unknown name; neither field changes.
    return false;
  }
  
  public void setElement(final NamedElement pElement) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.element = pElement;
  }
  
  public void setProperty(final Property pProperty) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.property = pProperty;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.IDPropertyEqualityError";
  }
  
  @Override
  public List<String> parameterNames() {
    return IdPropertyEqualityErrorMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Order elem, property must match POSITION_ELEMENT and POSITION_PROPERTY in the matcher.
    return new Object[]{element, property};
  }
  
  @Override
  public IdPropertyEqualityErrorMatch toImmutable() {
    // A mutable match yields a fresh immutable copy; an immutable one returns itself.
    return isMutable() ? newMatch(element, property) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Printed under the pattern name "elem", the same as in parameterNames.
    result.append("\"elem\"=" + prettyPrintValue(element) + ", ");
    result.append("\"property\"=" + prettyPrintValue(property));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Two null fields give 961, the same as in the other match classes.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.element == null) ? 0 : this.element.hashCode());
    result = prime * result + ((this.property == null) ? 0 : this.property.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    // Matches of another class are equal when the specification and the positional values agree.
    if (!(obj instanceof IdPropertyEqualityErrorMatch)) {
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
      // deepEquals compares slot by slot, so swapped values are not equal.
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    IdPropertyEqualityErrorMatch other = (IdPropertyEqualityErrorMatch) obj;
    // Direct field comparison; null equals only null.
    if (this.element == null) {if (other.element != null) return false;}
    else if (!this.element.equals(other.element)) return false;
    if (this.property == null) {if (other.property != null) return false;}
    else if (!this.property.equals(other.property)) return false;
    return true;
  }
  
  @Override
  public IdPropertyEqualityErrorQuerySpecification specification() {
    try {
    	// The checked query exception is rethrown unchecked, so equals can throw it.
    	return IdPropertyEqualityErrorQuerySpecification.instance();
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
  public static IdPropertyEqualityErrorMatch newEmptyMatch() {
    // Both parameters start unbound.
    return new MutableIdPropertyEqualityErrorMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a new immutable match.
   * 
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static IdPropertyEqualityErrorMatch newMutableMatch(final NamedElement pElement, final Property pProperty) {
    return new MutableIdPropertyEqualityErrorMatch(pElement, pProperty);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pProperty the fixed value of pattern parameter property, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static IdPropertyEqualityErrorMatch newMatch(final NamedElement pElement, final Property pProperty) {
    // The result rejects every setter call.
    return new ImmutableIdPropertyEqualityErrorMatch(pElement, pProperty);
  }
}
