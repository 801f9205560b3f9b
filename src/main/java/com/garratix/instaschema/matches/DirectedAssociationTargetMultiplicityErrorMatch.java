package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.DirectedAsssociationTargetMultiplicityError pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 */
@SuppressWarnings("all")
public abstract class DirectedAssociationTargetMultiplicityErrorMatch extends BasePatternMatch {
  private Association elem;
  
  private Property targetRole;
  
  private LiteralUnlimitedNatural expectedLower;
  
  private LiteralUnlimitedNatural expectedUpper;
  
  /**
   * Order must match toArray, because matches travel as positional arrays and tuples.
   */
  private static List<String> parameterNameList = makeImmutableList("elem", "targetRole", "expectedLower", "expectedUpper");
  
  /**
   * Package-private so creation goes through the factories, which pick the mutable or immutable
   * subclass.
   */
  DirectedAssociationTargetMultiplicityErrorMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    this.elem = pElem;
    this.targetRole = pTargetRole;
    this.expectedLower = pExpectedLower;
    this.expectedUpper = pExpectedUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) return this.elem;
    if ("targetRole".equals(parameterName)) return this.targetRole;
    if ("expectedLower".equals(parameterName)) return this.expectedLower;
    if ("expectedUpper".equals(parameterName)) return this.expectedUpper;
    // An unknown parameter name yields null, which reads the same as an unbound parameter.
    return null;
  }
  
  public Association getElem() {
    return this.elem;
  }
  
  public Property getTargetRole() {
    return this.targetRole;
  }
  
  public LiteralUnlimitedNatural getExpectedLower() {
    return this.expectedLower;
  }
  
  public LiteralUnlimitedNatural getExpectedUpper() {
    return this.expectedUpper;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Every setter checks mutability first, so an immutable match is never altered.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
    		// A wrongly typed value throws ClassCastException before the field changes.
    		this.elem = (Association) newValue;
    		return true;
    }
    if ("targetRole".equals(parameterName) ) {
    		this.targetRole = (Property) newValue;
    		return true;
    }
    if ("expectedLower".equals(parameterName) ) {
    		this.expectedLower = (LiteralUnlimitedNatural) newValue;
    		return true;
    }
    if ("expectedUpper".equals(parameterName) ) {
    		this.expectedUpper = (LiteralUnlimitedNatural) newValue;
    		return true;
    }
    // False reports an unknown parameter name; no field is changed.
    return false;
  }
  
  public void setElem(final Association pElem) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.elem = pElem;
  }
  
  public void setTargetRole(final Property pTargetRole) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.targetRole = pTargetRole;
  }
  
  public void setExpectedLower(final LiteralUnlimitedNatural pExpectedLower) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.expectedLower = pExpectedLower;
  }
  
  public void setExpectedUpper(final LiteralUnlimitedNatural pExpectedUpper) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.expectedUpper = pExpectedUpper;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.DirectedAsssociationTargetMultiplicityError";
  }
  
  @Override
  public List<String> parameterNames() {
    return DirectedAssociationTargetMultiplicityErrorMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // Position order elem, targetRole, expectedLower, expectedUpper must stay fixed for positional
    // consumers.
    return new Object[]{elem, targetRole, expectedLower, expectedUpper};
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityErrorMatch toImmutable() {
    // A mutable match is copied into an immutable snapshot; an immutable one is returned
    // unchanged.
    return isMutable() ? newMatch(elem, targetRole, expectedLower, expectedUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(elem) + ", ");
    result.append("\"targetRole\"=" + prettyPrintValue(targetRole) + ", ");
    result.append("\"expectedLower\"=" + prettyPrintValue(expectedLower) + ", ");
    result.append("\"expectedUpper\"=" + prettyPrintValue(expectedUpper));
    return result.toString();
  }
  
  /**
   * The hash covers all four fields with null as 0, so a mutable match must not change while it is
   * used as a hash key.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.elem== null) ? 0 : this.elem.hashCode());
    result = prime * result + ((this.targetRole== null) ? 0 : this.targetRole.hashCode());
    result = prime * result + ((this.expectedLower== null) ? 0 : this.expectedLower.hashCode());
    result = prime * result + ((this.expectedUpper== null) ? 0 : this.expectedUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Other IPatternMatch implementations count as equal when they have the same specification and
    // the same positional values.
    if (!(obj instanceof DirectedAssociationTargetMultiplicityErrorMatch)) {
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
    // Mutability plays no part here; matching field values are enough for equality.
    DirectedAssociationTargetMultiplicityErrorMatch other = (DirectedAssociationTargetMultiplicityErrorMatch) obj;
    if (elem == null) {if (other.elem != null) return false;}
     else if (!elem.equals(other.elem)) return false;
    if (targetRole == null) {if (other.targetRole != null) return false;}
     else if (!targetRole.equals(other.targetRole)) return false;
    if (expectedLower == null) {if (other.expectedLower != null) return false;}
     else if (!expectedLower.equals(other.expectedLower)) return false;
    if (expectedUpper == null) {if (other.expectedUpper != null) return false;}
     else if (!expectedUpper.equals(other.expectedUpper)) return false;
    return true;
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityErrorQuerySpecification specification() {
    // The checked lookup failure is rethrown as IllegalStateException so callers need not handle
    // it.
    try {
    	return DirectedAssociationTargetMultiplicityErrorQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static DirectedAssociationTargetMultiplicityErrorMatch newEmptyMatch() {
    return new MutableDirectedAssociationTargetMultiplicityErrorMatch(null, null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static DirectedAssociationTargetMultiplicityErrorMatch newMutableMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new MutableDirectedAssociationTargetMultiplicityErrorMatch(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static DirectedAssociationTargetMultiplicityErrorMatch newMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new ImmutableTargetMultiplicityErrorMatch(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
}
