package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.SuggestedOwnedTypesQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getSuggestedOwnedTypes pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see SuggestedOwnedTypesQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class SuggestedOwnedTypesMatch extends BasePatternMatch {
  /**
   * Null means this parameter is unbound in a partial match.
   */
  private InstanceSpecification customizationStereotypeInstance;
  
  private Element possibleType;
  
  /**
   * Names the parameters in the same order toArray uses; get and set take these exact strings.
   */
  private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "possibleType");
  
  SuggestedOwnedTypesMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    this.possibleType = pPossibleType;
  }
  
  /**
   * An unknown parameter name returns null, which looks the same as an unbound parameter.
   */
  @Override
  public Object get(final String parameterName) {
    if ("customizationStereotypeInstance".equals(parameterName)) {
        return this.customizationStereotypeInstance;
    } else if ("possibleType".equals(parameterName)) {
        return this.possibleType;
    }
    return null;
  }
  
  public InstanceSpecification getCustomizationStereotypeInstance() {
    return this.customizationStereotypeInstance;
  }
  
  public Element getPossibleType() {
    return this.possibleType;
  }
  
  /**
   * Returns false for an unknown name without changing anything. On an immutable match it throws
   * before the name is checked.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customizationStereotypeInstance".equals(parameterName) ) {
        // A value of the wrong type throws ClassCastException.
        this.customizationStereotypeInstance = (InstanceSpecification) newValue;
        return true;
    } else if ("possibleType".equals(parameterName) ) {
        this.possibleType = (Element) newValue;
        return true;
    }
    return false;
  }
  
  public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  public void setPossibleType(final Element pPossibleType) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.possibleType = pPossibleType;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getSuggestedOwnedTypes";
  }
  
  @Override
  public List<String> parameterNames() {
    return SuggestedOwnedTypesMatch.parameterNames;
  }
  
  /**
   * The order must match parameterNames, because matchers and equals compare matches by position.
   */
  @Override
  public Object[] toArray() {
    return new Object[]{customizationStereotypeInstance, possibleType};
  }
  
  /**
   * An immutable match is returned as it is; a mutable one is copied, so later setter calls do not
   * reach the copy.
   */
  public SuggestedOwnedTypesMatch copyImmutable() {
    if (isMutable()) return newImmutableMatch(customizationStereotypeInstance, possibleType); else return this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
    result.append("\"possibleType\"=" + prettyPrintValue(possibleType));
    return result.toString();
  }
  
  /**
   * Built from the same fields as equals, so equal matches hash alike; a null field adds 0.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((customizationStereotypeInstance== null) ? 0 : customizationStereotypeInstance.hashCode());
    result = prime * result + ((possibleType== null) ? 0 : possibleType.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
        return true;
    }
    // Matches of another class are equal only when they belong to the same query specification and
    // have the same parameter values in order.
    if (!(obj instanceof SuggestedOwnedTypesMatch)) {
      if (obj == null) {
          return false;
      }
      if (!(obj instanceof IPatternMatch)) {
          return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!querySpecification().equals(otherSig.specification())) {
          return false;
      }
      return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Within this class hierarchy, mutability is ignored: a mutable and an immutable match with
    // the same values are equal.
    final SuggestedOwnedTypesMatch other = (SuggestedOwnedTypesMatch) obj;
    if (customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) {return false;}} else if (!customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) {return false;}
    if (possibleType == null) {if (other.possibleType != null) {return false;}} else if (!possibleType.equals(other.possibleType)) {return false;}
    return true;
  }
  
  /**
   * The checked ViatraQueryException is wrapped so callers do not have to handle it.
   */
  public SuggestedOwnedTypesQuerySpecification querySpecification() {
    try {
    	return SuggestedOwnedTypesQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be mutable. Use {@link #newImmutableMatch(InstanceSpecification, Element)} to obtain an immutable match object.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static SuggestedOwnedTypesMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
    return new SuggestedOwnedTypesMutableMatch(pCustomizationStereotypeInstance, pPossibleType);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the new, immutable (partial) match object.
   * 
   */
  public static SuggestedOwnedTypesMatch newImmutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
    return new SuggestedOwnedTypesImmutableMatch(pCustomizationStereotypeInstance, pPossibleType);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable for matcher invocation.
   * 
   * @return the empty match.
   * 
   */
  public static SuggestedOwnedTypesMatch newEmptyMatch() {
    // Both parameters are unbound; fill them through the setters to form a partial match.
    return new SuggestedOwnedTypesMutableMatch(null, null);
    
  }
}
