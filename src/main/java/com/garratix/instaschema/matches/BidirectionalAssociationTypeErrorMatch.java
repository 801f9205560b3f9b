package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.BidirectionalAssociationTypeErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.BidirectionalAssociationTypeError pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see BidirectionalAssociationTypeErrorQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class BidirectionalAssociationTypeErrorMatch extends BasePatternMatch {
  private Association element;
  
  private Stereotype firstStereotype;
  
  private Stereotype secondStereotype;
  
  /**
   * The order of these names must match the order used by toArray and by the matcher's positional
   * arrays; get and set look parameters up by these exact strings.
   */
  private static List<String> parameterNameList = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
  
  /**
   * Package-private so that instances are only made through the Mutable and Immutable subclasses
   * via the static factories.
   */
  BidirectionalAssociationTypeErrorMatch(final Association pElement, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    this.element = pElement;
    this.firstStereotype = pFirstStereotype;
    this.secondStereotype = pSecondStereotype;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("elem".equals(parameterName)) return this.element;
    if ("expectedStereotype1".equals(parameterName)) return this.firstStereotype;
    if ("expectedStereotype2".equals(parameterName)) return this.secondStereotype;
    // Unknown parameter names yield null, the same value as an unbound parameter, so a typo is not
    // distinguishable from an unassigned field.
    return null;
  }
  
  public Association getElement() {
    return this.element;
  }
  
  public Stereotype getFirstStereotype() {
    return this.firstStereotype;
  }
  
  public Stereotype getSecondStereotype() {
    return this.secondStereotype;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, including writes to unknown names, before the name is
    // checked.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName) ) {
    	this.element = (Association) newValue;
    	return true;
    }
    if ("expectedStereotype1".equals(parameterName) ) {
    	this.firstStereotype = (Stereotype) newValue;
    	return true;
    }
    if ("expectedStereotype2".equals(parameterName) ) {
    	this.secondStereotype = (Stereotype) newValue;
    	return true;
    }
    // Returning false tells the caller the name is not a parameter of this pattern; no field
    // changes.
    return false;
  }
  
  public void setElement(final Association pElement) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.element = pElement;
  }
  
  public void setFirstStereotype(final Stereotype pFirstStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.firstStereotype = pFirstStereotype;
  }
  
  public void setSecondStereotype(final Stereotype pSecondStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.secondStereotype = pSecondStereotype;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.BidirectionalAssociationTypeError";
  }
  
  @Override
  public List<String> parameterNames() {
    return BidirectionalAssociationTypeErrorMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // Element order is elem, expectedStereotype1, expectedStereotype2 and must stay aligned with
    // parameterNameList, since matchers read values by position.
    return new Object[]{element, firstStereotype, secondStereotype};
  }
  
  @Override
  public BidirectionalAssociationTypeErrorMatch toImmutable() {
    // An immutable match returns itself, so callers may get the same instance back rather than a
    // copy.
    return isMutable() ? newImmutableMatch(element,firstStereotype,secondStereotype) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"elem\"=" + prettyPrintValue(element) + ", ");
    
    result.append("\"expectedStereotype1\"=" + prettyPrintValue(firstStereotype) + ", ");
    
    result.append("\"expectedStereotype2\"=" + prettyPrintValue(secondStereotype));
    return result.toString();
  }
  
  /**
   * Hash covers only the three fields, so equal mutable and immutable matches with the same values
   * hash alike; mutating a match stored in a hash set changes its hash.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((element == null) ? 0 : element.hashCode());
    result = prime * result + ((firstStereotype == null) ? 0 : firstStereotype.hashCode());
    result = prime * result + ((secondStereotype == null) ? 0 : secondStereotype.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null) {
      return false;
    }
    // Same-class comparison ignores mutability: a mutable and an immutable match with equal fields
    // are equal.
    if ((obj instanceof BidirectionalAssociationTypeErrorMatch)) {
      if (element == null) {
        if (((BidirectionalAssociationTypeErrorMatch)obj).element != null) return false;
      } else if (!element.equals(((BidirectionalAssociationTypeErrorMatch)obj).element)) return false;
      if (firstStereotype == null) {
        if (((BidirectionalAssociationTypeErrorMatch)obj).firstStereotype != null) return false;
      } else if (!firstStereotype.equals(((BidirectionalAssociationTypeErrorMatch)obj).firstStereotype)) return false;
      if (secondStereotype == null) {
        if (((BidirectionalAssociationTypeErrorMatch)obj).secondStereotype != null) return false;
      } else if (!secondStereotype.equals(((BidirectionalAssociationTypeErrorMatch)obj).secondStereotype)) return false;
      return true;
    } else {
      // Other match types are equal only if they share the query specification and have
      // element-wise equal arrays.
      if (!(obj instanceof IPatternMatch)) return false;
      IPatternMatch otherSig  = (IPatternMatch) obj;
      // Another match type compares equal only if it reports this same specification.
      if (!specification().equals(otherSig.specification()))
        return false;
      return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
  }
  
  @Override
  public BidirectionalAssociationTypeErrorQuerySpecification specification() {
    try {
      return BidirectionalAssociationTypeErrorQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     // The checked query exception is rethrown unchecked because this override cannot declare it.
     throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static BidirectionalAssociationTypeErrorMatch newEmptyMatch() {
    // The casts pick the constructor overload for the null arguments; all three parameters start
    // unbound.
    return new MutableAssociationMatch((Association) null, (Stereotype) null, (Stereotype) null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static BidirectionalAssociationTypeErrorMatch newMutableMatch(final Association pElement, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return new MutableAssociationMatch(pElement, pFirstStereotype, pSecondStereotype);
  }
  
  /**
   * Returns a new immutable match object with the given parameter values.
   * 
   * @param pElement the fixed value of pattern parameter elem, or null if not bound.
   * @param pFirstStereotype the fixed value of pattern parameter expectedStereotype1, or null if not bound.
   * @param pSecondStereotype the fixed value of pattern parameter expectedStereotype2, or null if not bound.
   * @return the new, immutable match object.
   */
  public static BidirectionalAssociationTypeErrorMatch newImmutableMatch(final Association pElement, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return new ImmutableBidirectionalAssociationTypeErrorMatch(pElement, pFirstStereotype, pSecondStereotype);
  }
}
