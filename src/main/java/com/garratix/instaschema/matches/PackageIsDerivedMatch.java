package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.PackageIsDerivedQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.packageIsDerived pattern,
 * to be used in conjunction with {@link PackageIsDerivedMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see PackageIsDerivedMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class PackageIsDerivedMatch extends BasePatternMatch {
  /**
   * Null means the parameter is unbound; every method below accepts null.
   */
  private Package pack;
  
  /**
   * Holds a single name, in the same order as toArray.
   */
  private static List<String> parameterNames = makeImmutableList("pack");
  
  PackageIsDerivedMatch(final Package pPack) {
    this.pack = pPack;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("pack".equals(parameterName)) return this.pack;
    // Any other name returns null, the same as an unbound value.
    return null;
  }
  
  public Package getPack() {
    return this.pack;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Checked first, so an immutable match throws even for an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("pack".equals(parameterName) ) {
    	// Throws ClassCastException for a value that is not a Package; null unbinds the parameter.
    	this.pack = (Package) newValue;
    	return true;
    }
    return false;
  }
  
  public void setPack(final Package pPack) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.pack = pPack;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.packageIsDerived";
  }
  
  @Override
  public List<String> parameterNames() {
    return PackageIsDerivedMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{pack};
  }
  
  @Override
  public PackageIsDerivedMatch toImmutable() {
    // Copies the current value into a new immutable match; an immutable match returns itself.
    return isMutable() ? newMatch(pack) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"pack\"=" + prettyPrintValue(pack));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // With pack null the result is 31 * 1 + 0 = 31; setPack changes the hash of a mutable match,
    // so copy it before storing it in a hash collection.
    result = prime * result + ((pack == null) ? 0 : pack.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of another class is equal only when both the specification and the parameter values
    // match.
    if (!(obj instanceof PackageIsDerivedMatch)) { // this should be infrequent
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
    // Mutability is not compared, so mutable and immutable matches with the same pack are equal.
    PackageIsDerivedMatch other = (PackageIsDerivedMatch) obj;
    if (pack == null) {if (other.pack != null) return false;}
    else if (!pack.equals(other.pack)) return false;
    return true;
  }
  
  @Override
  public PackageIsDerivedQuerySpecification specification() {
    try {
    	return PackageIsDerivedQuerySpecification.instance();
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
  public static PackageIsDerivedMatch newEmptyMatch() {
    // pack starts unbound; set it with setPack or set.
    return new MutablePackageIsDerivedMatch(null);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pPack the fixed value of pattern parameter pack, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static PackageIsDerivedMatch newMatch(final Package pPack) {
    return new ImmutablePackageIsDerivedMatch(pPack);
  }
}
