package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.SuperClassOrSelfQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getSuperClassOrSelf pattern,
 * to be used in conjunction with {@link SuperClassOrSelfMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see SuperClassOrSelfMatcher
 * @see SuperClassOrSelfQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class SuperClassOrSelfMatch extends BasePatternMatch {
  /**
   * Fields are null when the parameter is unbound; a match with null fields serves as a partial
   * query input.
   */
  private Classifier fClass;
  
  /**
   * Follows the same rule as fClass: null means unbound.
   */
  private Classifier fSuperClass;
  
  /**
   * The order class, superClass must match toArray and the matcher's POSITION constants.
   */
  private static List<String> parameterNameList = makeImmutableList("class", "superClass");
  
  /**
   * The constructor is package-private, so code outside the package can only get instances through
   * newMatch or newEmptyMatch.
   */
  SuperClassOrSelfMatch(final Classifier pClass, final Classifier pSuperClass) {
    this.fClass = pClass;
    this.fSuperClass = pSuperClass;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("class".equals(parameterName)) return this.fClass;
    if ("superClass".equals(parameterName)) return this.fSuperClass;
    // An unrecognised name returns null, the same as an unbound parameter.
    return null;
  }
  
  /**
   * A getter named getClass is not possible, because Object.getClass is final.
   */
  public Classifier getPClass() {
    return this.fClass;
  }
  
  public Classifier getPSuperClass() {
    return this.fSuperClass;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // The mutability check comes first, so immutable matches throw even for unknown names.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("class".equals(parameterName) ) {
    	// A value that is not a Classifier throws ClassCastException. Null is accepted and unbinds
    	// the parameter.
    	this.fClass = (Classifier) newValue;
    	return true;
    }
    if ("superClass".equals(parameterName) ) {
    	this.fSuperClass = (Classifier) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern and nothing was changed.
    return false;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getSuperClassOrSelf";
  }
  
  @Override
  public List<String> parameterNames() {
    return SuperClassOrSelfMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // class is slot 0 and superClass slot 1, as read by the matcher's positional lookups.
    return new Object[]{fClass, fSuperClass};
  }
  
  @Override
  public SuperClassOrSelfMatch toImmutable() {
    // Copies only when mutable; an immutable match is returned as is.
    return isMutable() ? newMatch(fClass,fSuperClass) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Parameters are printed in declaration order and separated by a comma.
    result.append("\"class\"=" + prettyPrintValue(fClass) + ", ");
    
    result.append("\"superClass\"=" + prettyPrintValue(fSuperClass));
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
    result = prime * result + ((fClass == null) ? 0 : fClass.hashCode());
    result = prime * result + ((fSuperClass == null) ? 0 : fSuperClass.hashCode());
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
    if ((obj instanceof SuperClassOrSelfMatch)) {
      // Fields are compared one by one, and two nulls count as equal, which fits hashCode giving 0
      // for null.
      if (fClass == null) {
        if (((SuperClassOrSelfMatch)obj).fClass != null) return false;
      } else if (!fClass.equals(((SuperClassOrSelfMatch)obj).fClass)) return false;
      if (fSuperClass == null) {
        if (((SuperClassOrSelfMatch)obj).fSuperClass != null) return false;
      } else if (!fSuperClass.equals(((SuperClassOrSelfMatch)obj).fSuperClass)) return false;
      return true;
    } else {
      // Matches of another type must share the same query specification and equal value arrays.
      if (!(obj instanceof IPatternMatch)) return false;
      IPatternMatch otherSig  = (IPatternMatch) obj;
      // A different specification means a different pattern, so equal values are not enough.
      if (!specification().equals(otherSig.specification()))
        return false;
      // deepEquals compares the two value arrays element by element, in parameter order.
      return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
  }
  
  @Override
  public SuperClassOrSelfQuerySpecification specification() {
    try {
      // Matches of other types are compared against this specification in equals.
      return SuperClassOrSelfQuerySpecification.instance();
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
  public static SuperClassOrSelfMatch newEmptyMatch() {
    // Both parameters start unbound; the result is mutable so they can be filled in later.
    return new MutableSuperClassOrSelfMatch(null, null);
  }
  
  /**
   * Returns a new immutable match object with the given parameter values.
   * 
   * @param pClass the fixed value of pattern parameter class, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the new, immutable match object.
   */
  public static SuperClassOrSelfMatch newMatch(final Classifier pClass, final Classifier pSuperClass) {
    // Either argument may be null to leave that parameter unbound. The result throws on set.
    return new ImmutableSuperClassOrSelfMatch(pClass, pSuperClass);
  }
}
