/*
 * Holds one result or query filter of the DependencyTargetTypeError pattern as a pair of a
 * Dependency (parameter "elem") and a Class (parameter "expectedType"), where a null field means
 * that parameter is unbound. DependencyTargetTypeMatcher turns engine tuples and arrays into
 * instances through the static factories at the end of the class. Callers can get a mutable match
 * from newEmptyMatch or newMutableMatch, fill it in, and then query with it. This abstract class
 * holds all state and logic, and the two final subclasses only answer isMutable, which every
 * setter checks first. The order used by toArray and parameterNames must agree with the matcher's
 * position constants.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyTargetTypeErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.DependencyTargetTypeError pattern,
 * to be used in conjunction with {@link DependencyTargetTypeMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DependencyTargetTypeMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class DependencyTargetTypeMatch extends BasePatternMatch {
  /**
   * Bound to pattern parameter "elem", position 0; null when unbound.
   */
  private Dependency fDependency;
  
  private Class fTargetType;
  
  /**
   * Index 0 names fDependency and index 1 names fTargetType, the same order that toArray uses.
   */
  private static List<String> parameterNames = makeImmutableList("elem", "expectedType");
  
  /**
   * Package-private, so instances come only from the static factories or from classes in this
   * package; nulls are allowed and mark unbound parameters.
   */
  DependencyTargetTypeMatch(final Dependency pDependency, final Class pTargetType) {
    this.fDependency = pDependency;
    this.fTargetType = pTargetType;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Lookup uses the pattern's parameter names, not the field names. Any other name, including
    // null, yields null, which a caller cannot tell apart from an unbound parameter.
    if ("elem".equals(parameterName)) return this.fDependency;
    if ("expectedType".equals(parameterName)) return this.fTargetType;
    return null;
  }
  
  public Dependency getDependency() {
    return this.fDependency;
  }
  
  public Class getTargetType() {
    return this.fTargetType;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable instances reject every write before the name is even checked, including a write
    // with an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName)) {
    	// A value of the wrong type fails here with ClassCastException after the mutability check
    	// has passed; null is accepted and unbinds the parameter.
    	this.fDependency = (Dependency) newValue;
    	return true;
    }
    if ("expectedType".equals(parameterName)) {
    	this.fTargetType = (Class) newValue;
    	return true;
    }
    // An unknown name leaves the match unchanged and reports false rather than throwing.
    return false;
  }
  
  public void setDependency(final Dependency pDependency) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fDependency = pDependency;
  }
  
  public void setTargetType(final Class pTargetType) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fTargetType = pTargetType;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.DependencyTargetTypeError";
  }
  
  @Override
  public List<String> parameterNames() {
    return DependencyTargetTypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Builds a fresh array on each call, so changing it does not touch this match; the matcher
    // passes it as the binding array for partial-match lookups.
    return new Object[]{fDependency, fTargetType};
  }
  
  @Override
  public DependencyTargetTypeMatch toImmutable() {
    // A mutable match is copied into a new immutable one, so later setter calls on the original
    // leave the copy alone; an immutable match is returned as is.
    return isMutable() ? newMatch(fDependency, fTargetType) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(fDependency) + ", ");
    
    result.append("\"expectedType\"=" + prettyPrintValue(fTargetType));
    
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0, so an empty match hashes to 31 * (31 * 1 + 0) + 0 = 961; a mutable
    // and an immutable match with the same fields hash alike.
    result = prime * result + ((fDependency == null) ? 0 : fDependency.hashCode());
    
    result = prime * result + ((fTargetType == null) ? 0 : fTargetType.hashCode());
    
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Any other IPatternMatch is equal only if it has the same query specification and a
    // deep-equal parameter array in the same order.
    if (!(obj instanceof DependencyTargetTypeMatch)) {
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
    // For this match type, fields are compared pairwise and null equals only null. Mutability is
    // not compared, so a mutable match equals its toImmutable copy.
    DependencyTargetTypeMatch other = (DependencyTargetTypeMatch) obj;
    if (fDependency == null) {if (other.fDependency != null) return false;}
    else if (!fDependency.equals(other.fDependency))
    return false;
    if (fTargetType == null) {if (other.fTargetType != null) return false;}
    else if (!fTargetType.equals(other.fTargetType))
    return false;
    return true;
  }
  
  @Override
  public DependencyTargetTypeErrorQuerySpecification specification() {
    try {
    	// The checked exception from the specification lookup is rethrown unchecked because this
    	// override cannot declare it.
    	return DependencyTargetTypeErrorQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Both parameters start unbound, and the result is mutable so that setters can fill it in.
   */
  public static DependencyTargetTypeMatch newEmptyMatch() {
    return new MutableDependencyTargetTypeMatch(null, null);
  }
  
  public static DependencyTargetTypeMatch newMutableMatch(final Dependency pDependency, final Class pTargetType) {
    return new MutableDependencyTargetTypeMatch(pDependency, pTargetType);
  }
  
  /**
   * Used by toImmutable and by the matcher when it converts engine results.
   */
  public static DependencyTargetTypeMatch newMatch(final Dependency pDependency, final Class pTargetType) {
    return new ImmutableDependencyTargetTypeMatch(pDependency, pTargetType);
  }
}
