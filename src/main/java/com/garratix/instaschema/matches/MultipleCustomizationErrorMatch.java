package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MultipleCustomizationErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MultipleCustomizationError pattern,
 * to be used in conjunction with {@link MultipleCustomizationErrorMatcher}.
 * 
 * <p>Fields correspond to the parameters of the pattern.
 * 
 * @see MultipleCustomizationErrorMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class MultipleCustomizationErrorMatch extends BasePatternMatch {
  /**
   * Value of parameter "st". Null means unbound.
   */
  private Stereotype stereotype;
  
  /**
   * Value of parameter "customization". Null means unbound.
   */
  private Class customization;
  
  /**
   * The order "st", then "customization" has to agree with toArray, prettyPrint and the matcher's
   * positions 0 and 1.
   */
  private static List<String> parameterNames = makeImmutableList("st", "customization");
  
  MultipleCustomizationErrorMatch(final Stereotype pSt, final Class pCustomization) {
    this.stereotype = pSt;
    this.customization = pCustomization;
  }
  
  @Override
  public Object get(final String parameterName) {
    // The lookup uses the pattern parameter names, so "st" returns the stereotype field. Names
    // that are not known give null.
    if ("st".equals(parameterName)) return this.stereotype;
    if ("customization".equals(parameterName)) return this.customization;
    return null;
  }
  
  public Stereotype getStereotype() {
    return this.stereotype;
  }
  
  public Class getCustomization() {
    return this.customization;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // An immutable match throws before any name is checked, whether the name is known or not.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("st".equals(parameterName) ) {
    	// The value is cast to Stereotype, so a value of the wrong type throws ClassCastException
    	// and nothing is assigned.
    	this.stereotype = (Stereotype) newValue;
    	return true;
    }
    if ("customization".equals(parameterName) ) {
    	this.customization = (Class) newValue;
    	return true;
    }
    // When neither name matches, nothing is written and false is returned.
    return false;
  }
  
  public void setStereotype(final Stereotype pSt) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotype = pSt;
  }
  
  public void setCustomization(final Class pCustomization) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customization = pCustomization;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MultipleCustomizationError";
  }
  
  @Override
  public List<String> parameterNames() {
    return MultipleCustomizationErrorMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{stereotype, customization};
  }
  
  public MultipleCustomizationErrorMatch copyAsImmutable() {
    // A mutable match is copied with both values. An immutable one is returned unchanged.
    return isMutable() ? createImmutableMatch(stereotype, customization) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Values are printed in parameter order with ", " between them, for example "st"=X,
    // "customization"=Y.
    result.append("\"st\"=" + prettyPrintValue(stereotype) + ", ");
    result.append("\"customization\"=" + prettyPrintValue(customization));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The hash is 31 times the running result plus the field hash, with 0 for null. Two null
    // fields give 31*(31*1+0)+0 = 961.
    result = prime * result + ((this.stereotype == null) ? 0 : this.stereotype.hashCode());
    result = prime * result + ((this.customization == null) ? 0 : this.customization.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // For other IPatternMatch types, equality depends on having the same specification and,
    // position by position, the same values in toArray.
    if (!(obj instanceof MultipleCustomizationErrorMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!querySpecification().equals(otherSig.specification()))
    		return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    MultipleCustomizationErrorMatch other = (MultipleCustomizationErrorMatch) obj;
    // Both fields are compared allowing for null. Mutability is not part of equality.
    if (stereotype == null) {if (other.stereotype != null) return false;}
    else if (!stereotype.equals(other.stereotype)) return false;
    if (customization == null) {if (other.customization != null) return false;}
    else if (!customization.equals(other.customization)) return false;
    return true;
  }
  
  public MultipleCustomizationErrorQuerySpecification querySpecification() {
    try {
    	return MultipleCustomizationErrorQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	// Turns the checked exception into an unchecked one so callers need not declare it.
     	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns a new, empty (partial) match.
   * 					This can be used e.g. to call the matcher with a partial match.
   * 					<p>The returned match will be mutable.
   * @return the new, empty (partial) match object.
   * 					
   */
  public static MultipleCustomizationErrorMatch createBlankMatch() {
    // Both parameters are unbound, so a lookup with this match restricts neither one.
    return new MutableMultipleCustomizationErrorMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * 					Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 					
   */
  public static MultipleCustomizationErrorMatch createMutableMatch(final Stereotype pSt, final Class pCustomization) {
    return new MutableMultipleCustomizationErrorMatch(pSt, pCustomization);
  }
  
  /**
   * Returns a new immutable match with the given parameters.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the new match object with the given parameter values.
   * 					
   */
  public static MultipleCustomizationErrorMatch createImmutableMatch(final Stereotype pSt, final Class pCustomization) {
    return new ImmutableMultipleCustomizationErrorMatch(pSt, pCustomization);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
