package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationTargetMultiplicityErrorSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

@SuppressWarnings("all")
public abstract class BidirectionalTargetMultiplicityMatch extends BasePatternMatch {
  /**
   * The field order is elem, targetRole, expectedLower, expectedUpper; parameterNames, toArray and
   * get all follow this order, and null means unbound.
   */
  private Association elem;
  
  private Property targetRole;
  
  private LiteralUnlimitedNatural expectedLower;
  
  private LiteralUnlimitedNatural expectedUpper;
  
  /**
   * Index i of this list names the value at index i of toArray.
   */
  private static List<String> parameterNames = makeImmutableList("elem", "targetRole", "expectedLower", "expectedUpper");
  
  BidirectionalTargetMultiplicityMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    this.elem = pElem;
    this.targetRole = pTargetRole;
    this.expectedLower = pExpectedLower;
    this.expectedUpper = pExpectedUpper;
  }
  
  /**
   * An unknown name returns null, just as an unbound parameter does.
   */
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) return this.elem;
    if ("targetRole".equals(parameterName)) return this.targetRole;
    if ("expectedLower".equals(parameterName)) return this.expectedLower;
    if ("expectedUpper".equals(parameterName)) return this.expectedUpper;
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
  
  /**
   * Returns false for an unknown name. The cast throws ClassCastException on a wrong type. An
   * immutable match throws UnsupportedOperationException first.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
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
    // Identifies the target-side pattern; the "Asssociation" spelling must stay as is.
    return "com.garratix.instaschema.queries.BidirectionalAsssociationTargetMultiplicityError";
  }
  
  @Override
  public List<String> parameterNames() {
    return BidirectionalTargetMultiplicityMatch.parameterNames;
  }
  
  /**
   * This order must stay in step with parameterNames, since positions are read by index.
   */
  @Override
  public Object[] toArray() {
    return new Object[]{elem, targetRole, expectedLower, expectedUpper};
  }
  
  /**
   * Copies a mutable match into an immutable one; an immutable match is returned unchanged.
   */
  @Override
  public BidirectionalTargetMultiplicityMatch toImmutable() {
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
   * Nulls contribute 0, so an all-null match hashes to 31^4 = 923521.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((elem== null) ? 0 : elem.hashCode());
    
    result = prime * result + ((targetRole== null) ? 0 : targetRole.hashCode());
    
    result = prime * result + ((expectedLower== null) ? 0 : expectedLower.hashCode());
    
    result = prime * result + ((expectedUpper== null) ? 0 : expectedUpper.hashCode());
    
    return result;
  }
  
  /**
   * Mutable and immutable matches with the same values are equal, because mutability is not
   * compared.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    if (obj instanceof BidirectionalTargetMultiplicityMatch) {
    	BidirectionalTargetMultiplicityMatch other = (BidirectionalTargetMultiplicityMatch) obj;
    	
    	//elem
    	if (this.elem == null) {if (other.elem != null) return false;}
    	else if (!this.elem.equals(other.elem)) return false;
    	
    	//targetRole
    	if (this.targetRole == null) {if (other.targetRole != null) return false;}
    	else if (!this.targetRole.equals(other.targetRole)) return false;
    	
    	//expectedLower
    	if (this.expectedLower == null) {if (other.expectedLower != null) return false;}
    	else if (!this.expectedLower.equals(other.expectedLower)) return false;
    	
    	//expectedUpper
    	if (this.expectedUpper == null) {if (other.expectedUpper != null) return false;}
    	else if (!this.expectedUpper.equals(other.expectedUpper)) return false;
    	
    	
    	return true;
    } else {
    	// Any other IPatternMatch is equal only if it has the same specification and its array
    	// elements are equal in order.
    	if (obj == null) return false;
    	if (!(obj instanceof IPatternMatch)) return false;
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
  }
  
  /**
   * The checked ViatraQueryException is wrapped in IllegalStateException so this accessor throws
   * nothing checked.
   */
  @Override
  public BidirectionalAssociationTargetMultiplicityErrorSpecification specification() {
    try {
    	return BidirectionalAssociationTargetMultiplicityErrorSpecification.getInstance();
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
  public static BidirectionalTargetMultiplicityMatch newEmptyMatch() {
    // With every field null, this match constrains nothing when used as a filter.
    return new MutableBidirectionalTargetMultiplicityMatch(null, null, null, null);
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
  public static BidirectionalTargetMultiplicityMatch newMutableMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    return new MutableBidirectionalTargetMultiplicityMatch(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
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
  public static BidirectionalTargetMultiplicityMatch newMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
    // Returns the immutable subtype, so its setters throw.
    return new ImmutableBidirectionalTargetMultiplicityMatch(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
  }
}
