package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MultipleCustomizationWarningQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MultipleCustomizationWarning pattern,
 * to be used in conjunction with {@link MultipleCustomizationWarningMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see MultipleCustomizationWarningMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class MultipleCustomizationWarningMatch extends BasePatternMatch {
  /**
   * The stereotype bound to pattern parameter "st"; null means unbound.
   */
  private Stereotype fSt;
  
  /**
   * The class bound to pattern parameter "customization"; null means unbound.
   */
  private Class fCustomization;
  
  /**
   * Order here must match toArray and the matcher's position constants, since raw queries bind by
   * index.
   */
  private static List<String> parameterNames = makeImmutableList("st", "customization");
  
  MultipleCustomizationWarningMatch(final Stereotype pSt, final Class pCustomization) {
    this.fSt = pSt;
    this.fCustomization = pCustomization;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names yield null, which callers cannot tell apart from an unbound known parameter.
    if ("st".equals(parameterName)) return this.fSt;
    if ("customization".equals(parameterName)) return this.fCustomization;
    return null;
  }
  
  public Stereotype getSt() {
    return this.fSt;
  }
  
  public Class getCustomization() {
    return this.fCustomization;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, so a match handed out by the matcher cannot be altered
    // by callers.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("st".equals(parameterName)) {
    // The cast throws ClassCastException for a value of the wrong type instead of returning false.
    this.fSt = (Stereotype) newValue;
    return true;
    }
    if ("customization".equals(parameterName)) {
    this.fCustomization = (Class) newValue;
    return true;
    }
    // False signals an unknown parameter name; no field is changed.
    return false;
  }
  
  public void setSt(final Stereotype pSt) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSt = pSt;
  }
  
  public void setCustomization(final Class pCustomization) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fCustomization = pCustomization;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MultipleCustomizationWarning";
  }
  
  @Override
  public List<String> parameterNames() {
    return MultipleCustomizationWarningMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Index 0 is st and index 1 is customization; the matcher reads tuples with the same
    // positions.
    return new Object[]{fSt, fCustomization};
  }
  
  public MultipleCustomizationWarningMatch copyAsImmutable() {
    // An immutable match is returned as is, since it can never change; a mutable one is copied
    // field by field.
    return isMutable() ? newMatch(fSt, fCustomization) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"st\"=" + prettyPrintValue(fSt) + ", ");
    
    result.append("\"customization\"=" + prettyPrintValue(fCustomization));
    
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Same 31-based fold as in equals order, so equal matches hash equally; both fields null gives
    // 31 * (31 * 1 + 0) + 0 = 961.
    final int prime = 31;
    int result = 1;
    
    result = prime * result + ((fSt== null) ? 0 : fSt.hashCode());
    
    result = prime * result + ((fCustomization== null) ? 0 : fCustomization.hashCode());
    
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // A different class may still be an equal match if it belongs to the same query specification
    // and holds the same values in the same order.
    if (!(obj instanceof MultipleCustomizationWarningMatch)) {
    if (obj == null) {
    return false;
    }
    if (!(obj instanceof IPatternMatch)) {
    return false;
    }
    IPatternMatch otherSig  = (IPatternMatch) obj;
    // Matches of different patterns never compare equal, even with identical parameter values.
    if (!getQuerySpecification().equals(otherSig.specification()))
    return false;
    return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    MultipleCustomizationWarningMatch other = (MultipleCustomizationWarningMatch) obj;
    // Mutable and immutable variants with the same values compare equal, since only the fields are
    // checked.
    if (fSt == null) {if (other.fSt != null) return false;}
    else if (!fSt.equals(other.fSt)) return false;
    
    if (fCustomization == null) {if (other.fCustomization != null) return false;}
    else if (!fCustomization.equals(other.fCustomization)) return false;
    
    return true;
  }
  
  public MultipleCustomizationWarningQuerySpecification getQuerySpecification() {
    try {
    	return MultipleCustomizationWarningQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     // The checked exception is rethrown unchecked so callers of equals and specification need not
     // handle it.
     throw new IllegalStateException(ex);
    }
     
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static MultipleCustomizationWarningMatch newEmptyMatch() {
    // Both parameters start unbound; fill them through the setters before using the match as
    // matcher input.
    return new MutableMultipleCustomizationWarningMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static MultipleCustomizationWarningMatch newMutableMatch(final Stereotype pSt, final Class pCustomization) {
    return new MutableMultipleCustomizationWarningMatch(pSt, pCustomization);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSt the fixed value of pattern parameter st, or null if not bound.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static MultipleCustomizationWarningMatch newMatch(final Stereotype pSt, final Class pCustomization) {
    return new ImmutableMultipleCustomizationWarningMatch(pSt, pCustomization);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
