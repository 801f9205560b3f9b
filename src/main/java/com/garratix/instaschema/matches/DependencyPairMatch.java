package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyPairQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.dependencyPair pattern,
 * to be used in conjunction with {@link DependencyPairMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DependencyPairMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class DependencyPairMatch extends BasePatternMatch {
  private Dependency s;
  
  private Dependency d;
  
  /**
   * The order S, D must match toArray() and the constructor's argument order; get and set use the
   * same two keys.
   */
  private static List<String> parameterNames = makeImmutableList("S", "D");
  
  DependencyPairMatch(final Dependency pS, final Dependency pD) {
    this.s = pS;
    this.d = pD;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("S".equals(parameterName)) return this.s;
    if ("D".equals(parameterName)) return this.d;
    return null;
  }
  
  public Dependency getFirst() {
    return this.s;
  }
  
  public Dependency getSecond() {
    return this.d;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Matches built by newImmutableMatch reject set with UnsupportedOperationException; only the
    // mutable form can be filled in.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("S".equals(parameterName) ) {
    	// A value that is not a Dependency throws ClassCastException here; null passes the cast
    	// and leaves S unbound.
    	this.s = (Dependency) newValue;
    	return true;
    }
    if ("D".equals(parameterName) ) {
    	this.d = (Dependency) newValue;
    	return true;
    }
    // An unknown parameter name leaves both fields unchanged and reports false.
    return false;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.dependencyPair";
  }
  
  @Override
  public List<String> parameterNames() {
    return DependencyPairMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{s, d};
  }
  
  @Override
  public DependencyPairMatch toImmutable() {
    // An immutable match is returned as is; a mutable one is copied, so later set calls do not
    // change the copy.
    return isMutable() ? newImmutableMatch(s, d) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"S\"=" + prettyPrintValue(s) + ", ");
    result.append("\"D\"=" + prettyPrintValue(d));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null field contributes 0, which keeps hashCode consistent with equals, where two nulls
    // compare equal.
    result = prime * result + ((s == null) ? 0 : s.hashCode());
    result = prime * result + ((d == null) ? 0 : d.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Only field values are compared, so a mutable and an immutable match with the same S and D
    // are equal.
    if (!(obj instanceof DependencyPairMatch)) { // this should be infrequent
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	// For another match type, equality needs the same query specification and element-wise
    	// equal arrays.
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    DependencyPairMatch other = (DependencyPairMatch) obj;
    if (s == null) {if (other.s != null) return false;}
    else if (!s.equals(other.s)) return false;
    if (d == null) {if (other.d != null) return false;}
    else if (!d.equals(other.d)) return false;
    return true;
  }
  
  @Override
  public DependencyPairQuerySpecification specification() {
    try {
    	return DependencyPairQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     	// This cannot happen, as the match object can only be instantiated if the query specification exists
     	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static DependencyPairMatch newEmptyMatch() {
    return new MutableDependencyPairMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static DependencyPairMatch newMutableMatch(final Dependency pS, final Dependency pD) {
    return new MutableDependencyPairMatch(pS, pD);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pS the fixed value of pattern parameter S, or null if not bound.
   * @param pD the fixed value of pattern parameter D, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static DependencyPairMatch newImmutableMatch(final Dependency pS, final Dependency pD) {
    return new ImmutableDependencyPairMatch(pS, pD);
  }
}
