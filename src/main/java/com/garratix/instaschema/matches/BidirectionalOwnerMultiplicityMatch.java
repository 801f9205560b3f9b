package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationOwnerMultiplicityErrorSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.BidirectionalAsssociationOwnerMultiplicityError pattern,
 * to be used in conjunction with {@link BidirectionalOwnerMultiplicityMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see BidirectionalOwnerMultiplicityMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class BidirectionalOwnerMultiplicityMatch extends BasePatternMatch {
  /**
   * The four fields follow the pattern's parameter order, the same order used by parameterNames,
   * toArray and the matcher's POSITION constants; a null field means the parameter is unbound.
   */
  private Association elem;
  
  private Property ownerRole;
  
  private LiteralUnlimitedNatural expectedLower;
  
  private LiteralUnlimitedNatural expectedUpper;
  
  /**
   * Kept in step with toArray: index i of this list names the value at index i of the array.
   */
  private static List<String> parameterNames = makeImmutableList("elem", "ownerRole", "expectedLower", "expectedUpper");
  
  BidirectionalOwnerMultiplicityMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    this.elem = pElem;
    this.ownerRole = pOwnerRole;
    this.expectedLower = pExpectedLower;
    this.expectedUpper = pExpectedUpper;
  }
  
  /**
   * An unknown parameter name returns null, the same value as an unbound parameter, so the two
   * cases cannot be told apart here.
   */
  @Override
  public Object get(final String parameterName) {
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
  
  /**
   * Returns false for an unknown name without changing anything. A value of the wrong type throws
   * ClassCastException from the cast. An immutable match throws before the name is checked.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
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
    return false;
  }
  
  /**
   * All typed setters refuse to change an immutable match, so matches handed out by the matcher
   * stay fixed.
   */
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
    // This name is reported by the match and may be looked up by name elsewhere, so it must stay
    // spelled exactly as it is, "Asssociation" included.
    return "com.garratix.instaschema.queries.BidirectionalAsssociationOwnerMultiplicityError";
  }
  
  @Override
  public List<String> parameterNames() {
    return BidirectionalOwnerMultiplicityMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Positions here must match POSITION_ELEM through POSITION_EXPECTEDUPPER in the matcher, which
    // reads arrays and tuples by these indexes.
    return new Object[]{elem, ownerRole, expectedLower, expectedUpper};
  }
  
  /**
   * An immutable match is returned as is; a mutable one is copied, so later setter calls on the
   * original do not affect the copy.
   */
  @Override
  public BidirectionalOwnerMultiplicityMatch toImmutable() {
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
   * Nulls count as 0, so an empty match and a match that is bound only to nulls both hash to 31^4
   * = 923521.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((elem== null) ? 0 : elem.hashCode());
    
    result = prime * result + ((ownerRole== null) ? 0 : ownerRole.hashCode());
    
    result = prime * result + ((expectedLower== null) ? 0 : expectedLower.hashCode());
    
    result = prime * result + ((expectedUpper== null) ? 0 : expectedUpper.hashCode());
    
    return result;
  }
  
  /**
   * Mutability is not compared, so a mutable and an immutable match with the same values are
   * equal; this keeps them interchangeable in hash-based collections.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    if (obj instanceof BidirectionalOwnerMultiplicityMatch) {
    	BidirectionalOwnerMultiplicityMatch other = (BidirectionalOwnerMultiplicityMatch) obj;
    	
    	//elem
    	if (this.elem == null) {if (other.elem != null) return false;}
    	else if (!this.elem.equals(other.elem)) return false;
    	
    	//ownerRole
    	if (this.ownerRole == null) {if (other.ownerRole != null) return false;}
    	else if (!this.ownerRole.equals(other.ownerRole)) return false;
    	
    	//expectedLower
    	if (this.expectedLower == null) {if (other.expectedLower != null) return false;}
    	else if (!this.expectedLower.equals(other.expectedLower)) return false;
    	
    	//expectedUpper
    	if (this.expectedUpper == null) {if (other.expectedUpper != null) return false;}
    	else if (!this.expectedUpper.equals(other.expectedUpper)) return false;
    	
    	
    	return true;
    } else {
    	// A match of another class is equal only if it has the same query specification and its
    	// toArray gives equal elements in the same order.
    	if (obj == null) return false;
    	if (!(obj instanceof IPatternMatch)) return false;
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
  }
  
  /**
   * A ViatraQueryException from loading the specification is rethrown unchecked, so callers of
   * specification() and of equals on foreign matches need no try block.
   */
  @Override
  public BidirectionalAssociationOwnerMultiplicityErrorSpecification specification() {
    try {
    	return BidirectionalAssociationOwnerMultiplicityErrorSpecification.getInstance();
    } catch (ViatraQueryException ex) {
     throw new IllegalStateException(ex);
    }
  }
  
  /**
  * Returns an empty, mutable match.
  * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
  * 
  * @return the empty match.
  */
  public static BidirectionalOwnerMultiplicityMatch newEmptyMatch() {
    // Every parameter is null, so this match binds nothing and, used as a filter, accepts every
    // match.
    return new MutableOwnerMultiplicityMatch(null, null, null, null);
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
  public static BidirectionalOwnerMultiplicityMatch newMutableMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new MutableOwnerMultiplicityMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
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
  public static BidirectionalOwnerMultiplicityMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // The match is immutable; this is also the factory the matcher uses for its results.
    return new ImmutableOwnerMultiplicityMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
  }
}
