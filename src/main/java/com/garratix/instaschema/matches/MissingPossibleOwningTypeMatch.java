package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.MissingPossibleOwningTypeSpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MissingPossibleOwningType pattern,
 * to be used in conjunction with {@link MissingPossibleOwningTypeMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parmaters when issuing a query.
 * 
 * @see MissingPossibleOwningTypeMatcher
 * @see MissingPossibleOwningTypeSpecification
 * 
 */
@SuppressWarnings("all")
public abstract class MissingPossibleOwningTypeMatch extends BasePatternMatch {
  /**
   * Fields map to the pattern parameters c1, ownedType and c2 in that order; a null field means
   * the parameter is unbound.
   */
  private Class firstClass;
  
  private Stereotype stereotype;
  
  private Class secondClass;
  
  /**
   * These names are the keys accepted by get and set and must stay in the same order as toArray.
   */
  private static List<String> parameterNames = makeImmutableList("c1", "ownedType", "c2");
  
  MissingPossibleOwningTypeMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    this.firstClass = pFirstClass;
    this.stereotype = pStereotype;
    this.secondClass = pSecondClass;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Lookup goes by pattern parameter name, not by field name, so "ownedType" returns the
    // stereotype field.
    if ("c1".equals(parameterName)) return this.firstClass;
    if ("ownedType".equals(parameterName)) return this.stereotype;
    if ("c2".equals(parameterName)) return this.secondClass;
    // An unknown name gives null, the same value an unbound parameter gives.
    return null;
  }
  
  public Class getFirstClass() {
    return this.firstClass;
  }
  
  public Stereotype getStereotype() {
    return this.stereotype;
  }
  
  public Class getSecondClass() {
    return this.secondClass;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable instances reject every change, even with an unknown name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("c1".equals(parameterName) ) {
    	// The cast throws ClassCastException if the value is not a Class.
    	this.firstClass = (Class) newValue;
    	return true;
    }
    if ("ownedType".equals(parameterName) ) {
    	this.stereotype = (Stereotype) newValue;
    	return true;
    }
    if ("c2".equals(parameterName) ) {
    	this.secondClass = (Class) newValue;
    	return true;
    }
    // False tells the caller that the name is not a parameter and nothing was changed.
    return false;
  }
  
  public void setFirstClass(final Class pFirstClass) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.firstClass = pFirstClass;
  }
  
  public void setStereotype(final Stereotype pStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.stereotype = pStereotype;
  }
  
  public void setSecondClass(final Class pSecondClass) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.secondClass = pSecondClass;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MissingPossibleOwningType";
  }
  
  @Override
  public List<String> parameterNames() {
    return MissingPossibleOwningTypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // The order must match parameterNames and the matcher's position constants.
    return new Object[]{firstClass, stereotype, secondClass};
  }
  
  @Override
  public MissingPossibleOwningTypeMatch toImmutable() {
    // A mutable match is copied into a new immutable one; an immutable match is returned as it is.
    return isMutable() ? newMatch(firstClass, stereotype, secondClass) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"c1\"=" + prettyPrintValue(firstClass) + ", ");
    result.append("\"ownedType\"=" + prettyPrintValue(stereotype) + ", ");
    result.append("\"c2\"=" + prettyPrintValue(secondClass));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0, so partial matches can be hashed; for example, all three null gives
    // 31*(31*(31*1+0)+0)+0 = 29791.
    result = prime * result + ((firstClass== null) ? 0 : firstClass.hashCode());
    result = prime * result + ((stereotype== null) ? 0 : stereotype.hashCode());
    result = prime * result + ((secondClass== null) ? 0 : secondClass.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Mutable and immutable matches with equal fields are equal, because only the shared base type
    // is checked.
    if (obj instanceof MissingPossibleOwningTypeMatch) {
    	MissingPossibleOwningTypeMatch other = (MissingPossibleOwningTypeMatch) obj;
    	
    	if (firstClass== null) {if (other.firstClass != null) return false;}
    	 else if (!firstClass.equals(other.firstClass)) return false;
    	
    	if (stereotype== null) {if (other.stereotype != null) return false;}
    	 else if (!stereotype.equals(other.stereotype)) return false;
    	
    	if (secondClass== null) {if (other.secondClass != null) return false;}
    	 else if (!secondClass.equals(other.secondClass)) return false;
    	
    	return true;
    }
    // For other match types, equality needs the same specification and deep-equal parameter
    // arrays.
    if (obj == null) return false;
    if (!(obj instanceof IPatternMatch)) return false;
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!specification().equals(otherSig.specification()))
    	return false;
    return Arrays.deepEquals(toArray(), otherSig.toArray());
  }
  
  @Override
  public MissingPossibleOwningTypeSpecification specification() {
    try {
    	return MissingPossibleOwningTypeSpecification.instance();
    } catch (ViatraQueryException ex) {
    	// The checked exception is wrapped so that this override can keep a plain signature.
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static MissingPossibleOwningTypeMatch newEmptyMatch() {
    // All parameters start unbound; fill them with the setters to build a query filter.
    return new MutableMissingPossibleOwningTypeMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static MissingPossibleOwningTypeMatch newMutableMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    return new MutableMissingPossibleOwningTypeMatch(pFirstClass, pStereotype, pSecondClass);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter ownedType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static MissingPossibleOwningTypeMatch newMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    // Returns an immutable match; the setters on it throw UnsupportedOperationException.
    return new ImmutableMissingPossibleOwningTypeMatch(pFirstClass, pStereotype, pSecondClass);
  }
}
