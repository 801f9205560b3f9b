package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencySourceTypeErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.DependencySourceTypeError pattern,
 * to be used in conjunction with {@link DependencySourceTypeErrorMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DependencySourceTypeErrorMatcher
 * @see DependencySourceTypeErrorQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class DependencySourceTypeErrorMatch extends BasePatternMatch {
  /**
   * Fields are null when the parameter is unbound; a match with null fields serves as a partial
   * query input.
   */
  private Dependency element;
  
  private Class expectedType;
  
  /**
   * The order elem, expectedType must match toArray and the matcher's POSITION constants.
   */
  private static List<String> parameterNameList = makeImmutableList("elem", "expectedType");
  
  DependencySourceTypeErrorMatch(final Dependency pElement, final Class pExpectedType) {
    this.element = pElement;
    this.expectedType = pExpectedType;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) return this.element;
    if ("expectedType".equals(parameterName)) return this.expectedType;
    // An unrecognised name returns null, the same as an unbound parameter.
    return null;
  }
  
  public Dependency getElement() {
    return this.element;
  }
  
  public Class getExpectedType() {
    return this.expectedType;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // The mutability check comes first, so immutable matches throw even for unknown names.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
    	this.element = (Dependency) newValue;
    	return true;
    }
    if ("expectedType".equals(parameterName) ) {
    	this.expectedType = (Class) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern and nothing was changed.
    return false;
  }
  
  public void setElement(final Dependency pElement) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.element = pElement;
  }
  
  public void setExpectedType(final Class pExpectedType) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.expectedType = pExpectedType;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.DependencySourceTypeError";
  }
  
  @Override
  public List<String> parameterNames() {
    return DependencySourceTypeErrorMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // elem is slot 0 and expectedType slot 1, as read by the matcher's positional lookups.
    return new Object[]{element, expectedType};
  }
  
  @Override
  public DependencySourceTypeErrorMatch toImmutable() {
    // Copies only when mutable; an immutable match is returned as is.
    return isMutable() ? newImmutableMatch(element,expectedType) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(element) + ", ");
    
    result.append("\"expectedType\"=" + prettyPrintValue(expectedType));
    return result.toString();
  }
  
  /**
   * Built from both fields with the usual 31 multiplier, consistent with equals; changing a
   * mutable match alters its hash.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((element == null) ? 0 : element.hashCode());
    result = prime * result + ((expectedType == null) ? 0 : expectedType.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null) {
      return false;
    }
    // Mutable and immutable variants with equal fields compare equal.
    if ((obj instanceof DependencySourceTypeErrorMatch)) {
      if (element == null) {
        if (((DependencySourceTypeErrorMatch)obj).element != null) return false;
      } else if (!element.equals(((DependencySourceTypeErrorMatch)obj).element)) return false;
      if (expectedType == null) {
        if (((DependencySourceTypeErrorMatch)obj).expectedType != null) return false;
      } else if (!expectedType.equals(((DependencySourceTypeErrorMatch)obj).expectedType)) return false;
      return true;
    } else {
      // Matches of another type must share the same query specification and equal value arrays.
      if (!(obj instanceof IPatternMatch)) return false;
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!specification().equals(otherSig.specification()))
        return false;
      return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
  }
  
  @Override
  public DependencySourceTypeErrorQuerySpecification specification() {
    try {
      return DependencySourceTypeErrorQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     // Wraps the checked query exception, which the override cannot declare.
     throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static DependencySourceTypeErrorMatch newEmptyMatch() {
    // Both parameters start unbound; the result is mutable so they can be filled in later.
    return new MutableDependencySourceTypeErrorMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static DependencySourceTypeErrorMatch newMutableMatch(final Dependency pElement, final Class pExpectedType) {
    return new MutableDependencySourceTypeErrorMatch(pElement, pExpectedType);
  }
  
  /**
   * Returns a new immutable match object with the given parameter values.
   * 
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
   * @return the new, immutable match object.
   */
  public static DependencySourceTypeErrorMatch newImmutableMatch(final Dependency pElement, final Class pExpectedType) {
    return new ImmutableDependencySourceTypeErrorMatch(pElement, pExpectedType);
  }
}
