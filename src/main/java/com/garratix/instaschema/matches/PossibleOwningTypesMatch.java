package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.PossibleOwningTypesQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the getPossibleOwningTypes pattern,
 * to be used in conjunction with {@link PossibleOwningTypesMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see PossibleOwningTypesMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class PossibleOwningTypesMatch extends BasePatternMatch {
  /**
   * Bound to the pattern parameter named "customizationStereotypeInstance"; lookups by name must
   * use that string.
   */
  private InstanceSpecification stereotypeInstance;
  
  /**
   * Typed as the general Element, so set(...) accepts any model element for this parameter.
   */
  private Element possibleType;
  
  /**
   * Order must match toArray and the matcher's POSITION_ constants: index 0 is the stereotype
   * instance, 1 possibleType.
   */
  private static List<String> parameterNameList = makeImmutableList("customizationStereotypeInstance", "possibleType");
  
  PossibleOwningTypesMatch(final InstanceSpecification stereotypeInstance, final Element possibleType) {
    this.stereotypeInstance = stereotypeInstance;
    this.possibleType = possibleType;
  }
  
  @Override
  public Object get(final String parameterName) {
    // The key is the pattern parameter name; asking for "stereotypeInstance" returns null.
    if ("customizationStereotypeInstance".equals(parameterName)) return this.stereotypeInstance;
    if ("possibleType".equals(parameterName)) return this.possibleType;
    // An unknown name gives null, the same as an unassigned parameter.
    return null;
  }
  
  public InstanceSpecification getStereotypeInstance() {
    return this.stereotypeInstance;
  }
  
  public Element getPossibleType() {
    return this.possibleType;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Checked before the name is looked up, so an immutable match throws even for an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customizationStereotypeInstance".equals(parameterName)) {
    	this.stereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("possibleType".equals(parameterName)) {
    	// A value that is not an Element throws ClassCastException and leaves the field unchanged.
    	this.possibleType = (Element) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern; no field was changed.
    return false;
  }
  
  public void setStereotypeInstance(final InstanceSpecification pStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotypeInstance = pStereotypeInstance;
  }
  
  public void setPossibleType(final Element pPossibleType) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.possibleType = pPossibleType;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getPossibleOwningTypes";
  }
  
  @Override
  public List<String> parameterNames() {
    return PossibleOwningTypesMatch.parameterNameList;
  }
  
  @Override
  public Object[] toArray() {
    // Positional order must stay in step with parameterNameList and the matcher's POSITION_
    // constants.
    return new Object[]{stereotypeInstance, possibleType};
  }
  
  @Override
  public PossibleOwningTypesMatch toImmutable() {
    // A mutable match is copied so that later setter calls cannot alter the returned value.
    return isMutable() ? newMatch(stereotypeInstance, possibleType) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(stereotypeInstance) + ", ");
    result.append("\"possibleType\"=" + prettyPrintValue(possibleType));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields hash as 0, so an empty match hashes to (31 + 0) * 31 + 0 = 961.
    result = prime * result + ((stereotypeInstance== null) ? 0 : stereotypeInstance.hashCode());
    result = prime * result + ((possibleType== null) ? 0 : possibleType.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    // A match object of another class is equal only if it has the same specification and the same
    // values in order.
    if (!(obj instanceof PossibleOwningTypesMatch)) {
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
    PossibleOwningTypesMatch other = (PossibleOwningTypesMatch) obj;
    // Fields are compared null-safely, so two unassigned parameters count as equal.
    if (stereotypeInstance== null) {if (other.stereotypeInstance!= null) return false;}
    else if (!stereotypeInstance.equals(other.stereotypeInstance)) return false;
    if (possibleType== null) {if (other.possibleType!= null) return false;}
    else if (!possibleType.equals(other.possibleType)) return false;
    return true;
  }
  
  @Override
  public PossibleOwningTypesQuerySpecification specification() {
    // The checked exception is wrapped because specification() cannot declare it.
    try {
    	return PossibleOwningTypesQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     throw new IllegalStateException(ex);
    }
    
  }
  
  /**
   * Returns a new mutable match with all parameters unassigned.
   * 
   */
  public static PossibleOwningTypesMatch newEmptyMatch() {
    // Both parameters are unbound, and the match is mutable so that callers can fill it in.
    return new MutablePossibleOwningTypesMatch(null, null);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use newMutableMatch to obtain a mutable match object.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static PossibleOwningTypesMatch newMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    return new ImmutablePossibleOwningTypesMatch(pStereotypeInstance, pPossibleType);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
   * @param pStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static PossibleOwningTypesMatch newMutableMatch(final InstanceSpecification pStereotypeInstance, final Element pPossibleType) {
    return new MutablePossibleOwningTypesMatch(pStereotypeInstance, pPossibleType);
  }
}
