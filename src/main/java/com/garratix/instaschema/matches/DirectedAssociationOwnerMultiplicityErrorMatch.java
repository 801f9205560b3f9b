package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError pattern,
 * to be used in conjunction with {@link DirectedAssociationOwnerMultiplicityErrorMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DirectedAssociationOwnerMultiplicityErrorMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class DirectedAssociationOwnerMultiplicityErrorMatch extends BasePatternMatch {
  /**
   * A null field means the parameter is unbound; the four fields together make a possibly partial
   * substitution of the pattern parameters.
   */
  private Association elem;
  
  private Property ownerRole;
  
  private LiteralUnlimitedNatural expectedLower;
  
  private LiteralUnlimitedNatural expectedUpper;
  
  /**
   * Order must match toArray and the matcher's POSITION_ constants, because matches travel as
   * positional arrays and tuples.
   */
  private static List<String> parameterNameList = makeImmutableList("elem", "ownerRole", "expectedLower", "expectedUpper");
  
  /**
   * Package-private so instances are created only through the factories, which choose the mutable
   * or immutable subclass.
   */
  DirectedAssociationOwnerMultiplicityErrorMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    this.elem = pElem;
    this.ownerRole = pOwnerRole;
    this.expectedLower = pExpectedLower;
    this.expectedUpper = pExpectedUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    // An unknown parameter name yields null, which reads the same as an unbound parameter.
    if ("elem".equals(parameterName)) return this.elem;
    if ("ownerRole".equals(parameterName)) return this.ownerRole;
    if ("expectedLower".equals(parameterName)) return this.expectedLower;
    if ("expectedUpper".equals(parameterName)) return this.expectedUpper;
    return null;
  }
  
  public Association getElem() {
    return this.elem;
  }
  
  public Property getOwnerRole() {
    return this.ownerRole;
  }
  
  public LiteralUnlimitedNatural getExpectedLower() {
    return this.expectedLower;
  }
  
  public LiteralUnlimitedNatural getExpectedUpper() {
    return this.expectedUpper;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Every setter checks mutability first, so an immutable match is never altered after
    // construction.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
    		// The cast throws ClassCastException when the value has the wrong type, and the field
    		// is left unchanged.
    		this.elem = (Association) newValue;
    		return true;
    }
    if ("ownerRole".equals(parameterName) ) {
    		this.ownerRole = (Property) newValue;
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
  
  public void setOwnerRole(final Property pOwnerRole) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.ownerRole = pOwnerRole;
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
    return "com.garratix.instaschema.queries.DirectedAsssociationOwnerMultiplicityError";
  }
  
  @Override
  public List<String> parameterNames() {
    return DirectedAssociationOwnerMultiplicityErrorMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // Positions 0 to 3 must stay in this order; the matcher reads match[POSITION_ELEM] and similar
    // indices from arrays built here.
    return new Object[]{elem, ownerRole, expectedLower, expectedUpper};
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorMatch toImmutable() {
    // A mutable match is copied into a new immutable one, so later setter calls on the original do
    // not affect the copy.
    return isMutable() ? newMatch(elem, ownerRole, expectedLower, expectedUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(elem) + ", ");
    result.append("\"ownerRole\"=" + prettyPrintValue(ownerRole) + ", ");
    result.append("\"expectedLower\"=" + prettyPrintValue(expectedLower) + ", ");
    result.append("\"expectedUpper\"=" + prettyPrintValue(expectedUpper));
    return result.toString();
  }
  
  /**
   * The hash covers all four fields with null as 0, matching equals, so a mutable match used as a
   * hash key must not be changed while stored.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.elem== null) ? 0 : this.elem.hashCode());
    result = prime * result + ((this.ownerRole== null) ? 0 : this.ownerRole.hashCode());
    result = prime * result + ((this.expectedLower== null) ? 0 : this.expectedLower.hashCode());
    result = prime * result + ((this.expectedUpper== null) ? 0 : this.expectedUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Any other IPatternMatch implementation counts as equal when it has the same specification
    // and the same values at the same positions.
    if (!(obj instanceof DirectedAssociationOwnerMultiplicityErrorMatch)) {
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
    // Within this class tree mutability is ignored; a mutable and an immutable match with the same
    // fields are equal.
    DirectedAssociationOwnerMultiplicityErrorMatch other = (DirectedAssociationOwnerMultiplicityErrorMatch) obj;
    if (elem == null) {if (other.elem != null) return false;}
     else if (!elem.equals(other.elem)) return false;
    if (ownerRole == null) {if (other.ownerRole != null) return false;}
     else if (!ownerRole.equals(other.ownerRole)) return false;
    if (expectedLower == null) {if (other.expectedLower != null) return false;}
     else if (!expectedLower.equals(other.expectedLower)) return false;
    if (expectedUpper == null) {if (other.expectedUpper != null) return false;}
     else if (!expectedUpper.equals(other.expectedUpper)) return false;
    return true;
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorQuerySpecification specification() {
    // The checked lookup failure is rethrown unchecked, so callers of specification() never need
    // to handle it.
    try {
    	return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.getInstance();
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
  public static DirectedAssociationOwnerMultiplicityErrorMatch newEmptyMatch() {
    // All four parameters start unbound.
    return new MutableOwnerMultiplicityErrorMatch(null, null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static DirectedAssociationOwnerMultiplicityErrorMatch newMutableMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new MutableOwnerMultiplicityErrorMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pElem the fixed value of pattern parameter elem, or null if not bound.
   * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
   * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
   * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static DirectedAssociationOwnerMultiplicityErrorMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new ImmutableOwnerMultiplicityErrorMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
}
