package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DependencyQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.circularDependency pattern,
 * to be used in conjunction with {@link DependencyMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DependencyMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class DependencyMatch extends BasePatternMatch {
  /**
   * Null means the parameter is unassigned; only mutable matches let it change after construction.
   */
  private Dependency dependency;
  
  /**
   * One list shared by all matches; its single entry must equal the name checked in get and set.
   */
  private static List<String> parameterNames = makeImmutableList("dependency");
  
  /**
   * Package-private, so matches come from the static factories, which pick a mutable or immutable
   * subclass.
   */
  DependencyMatch(final Dependency pDependency) {
    this.dependency = pDependency;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("dependency".equals(parameterName)) return this.dependency;
    return null;
  }
  
  public Dependency getDependency() {
    return this.dependency;
  }
  
  /**
   * The same as {@link #getDependency()}: the dependency is the element the match is reported on.
   */
  public Dependency getElem() {
    return this.dependency;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every set, even with an unknown name; mutable ones return false for
    // a name other than dependency.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("dependency".equals(parameterName) ) {
    	// A value that is not a Dependency throws ClassCastException here.
    	this.dependency = (Dependency) newValue;
    	return true;
    }
    return false;
  }
  
  public void setDependency(final Dependency pDependency) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.dependency = pDependency;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.circularDependency";
  }
  
  @Override
  public List<String> parameterNames() {
    return DependencyMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{dependency};
  }
  
  /**
   * Returns an immutable copy of a mutable match, or this match if it is already immutable.
   */
  public DependencyMatch toImmutableMatch() {
    // A mutable match is copied, so later setDependency calls do not affect the returned match.
    return isMutable() ? newImmutableMatch(dependency) : this;
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"dependency\"=" + prettyPrintValue(dependency));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Uses only dependency, matching equals; a null dependency hashes to 31.
    result = prime * result + ((dependency == null) ? 0 : dependency.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Matches of another class count as equal when they have the same specification and deep-equal
    // toArray contents.
    if (!(obj instanceof DependencyMatch)) { // this should be infrequent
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
    DependencyMatch other = (DependencyMatch) obj;
    // Mutability is not compared, so a mutable and an immutable match with the same dependency are
    // equal.
    if (dependency == null) {if (other.dependency != null) return false;}
    else if (!dependency.equals(other.dependency)) return false;
    return true;
  }
  
  public DependencyQuerySpecification getQuerySpecification() {
    try {
    	return DependencyQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	// This cannot happen, as the match object can only be instantiated if the query specification exists
     	throw new IllegalStateException (ex);
    }
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static DependencyMatch newEmptyMatch() {
    // The null dependency leaves the parameter unbound until it is set.
    return new MutableDependencyMatch(null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static DependencyMatch newMutableMatch(final Dependency pDependency) {
    return new MutableDependencyMatch(pDependency);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pDependency the fixed value of pattern parameter dependency, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static DependencyMatch newImmutableMatch(final Dependency pDependency) {
    return new ImmutableDependencyMatch(pDependency);
  }
}
