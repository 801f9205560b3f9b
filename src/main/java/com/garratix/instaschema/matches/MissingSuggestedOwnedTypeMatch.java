package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.MissingSuggestedOwnedTypeQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MissingSuggestedOwnedType pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parmaters when issuing a query.
 * 
 * @see MissingSuggestedOwnedTypeQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class MissingSuggestedOwnedTypeMatch extends BasePatternMatch {
  /**
   * Fields map to the parameters c1, owningType and c2 in that order; a null field means unbound.
   */
  private Class firstClass;
  
  private Stereotype stereotype;
  
  private Class secondClass;
  
  /**
   * These names are the keys accepted by get and set and must stay in the same order as toArray.
   */
  private static List<String> parameterNames = makeImmutableList("c1", "owningType", "c2");
  
  MissingSuggestedOwnedTypeMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    this.firstClass = pFirstClass;
    this.stereotype = pStereotype;
    this.secondClass = pSecondClass;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("c1".equals(parameterName)) return this.firstClass;
    // The parameter name here is "owningType", and it reads the stereotype field.
    if ("owningType".equals(parameterName)) return this.stereotype;
    if ("c2".equals(parameterName)) return this.secondClass;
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
    	this.firstClass = (Class) newValue;
    	return true;
    }
    if ("owningType".equals(parameterName) ) {
    	this.stereotype = (Stereotype) newValue;
    	return true;
    }
    if ("c2".equals(parameterName) ) {
    	this.secondClass = (Class) newValue;
    	return true;
    }
    // False means the name is not a parameter and nothing was changed.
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
    return "com.garratix.instaschema.queries.MissingSuggestedOwnedType";
  }
  
  @Override
  public List<String> parameterNames() {
    return MissingSuggestedOwnedTypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // The order must match parameterNames.
    return new Object[]{firstClass, stereotype, secondClass};
  }
  
  @Override
  public MissingSuggestedOwnedTypeMatch toImmutable() {
    // A mutable match is copied into an immutable one; an immutable match is returned as it is.
    return isMutable() ? newMatch(firstClass, stereotype, secondClass) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"c1\"=" + prettyPrintValue(firstClass) + ", ");
    result.append("\"owningType\"=" + prettyPrintValue(stereotype) + ", ");
    result.append("\"c2\"=" + prettyPrintValue(secondClass));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0; for example, all three null gives 29791.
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
    if (obj instanceof MissingSuggestedOwnedTypeMatch) {
    	MissingSuggestedOwnedTypeMatch other = (MissingSuggestedOwnedTypeMatch) obj;
    	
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
  public MissingSuggestedOwnedTypeQuerySpecification specification() {
    try {
    	// The specification returned here is MissingSuggestedOwnedTypeQuerySpecification, so equality with
    	// other match types is decided against it.
    	return  MissingSuggestedOwnedTypeQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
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
  public static MissingSuggestedOwnedTypeMatch newEmptyMatch() {
    // All parameters start unbound; fill them with the setters to build a query filter.
    return new MutableMissingSuggestedOwnedTypeMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter owningType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 
   */
  public static MissingSuggestedOwnedTypeMatch newMutableMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    return new MutableMissingSuggestedOwnedTypeMatch(pFirstClass, pStereotype, pSecondClass);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pFirstClass the fixed value of pattern parameter c1, or null if not bound.
   * @param pStereotype the fixed value of pattern parameter owningType, or null if not bound.
   * @param pSecondClass the fixed value of pattern parameter c2, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static MissingSuggestedOwnedTypeMatch newMatch(final Class pFirstClass, final Stereotype pStereotype, final Class pSecondClass) {
    // Returns an immutable match; the setters on it throw UnsupportedOperationException.
    return new ImmutableMissingSuggestedOwnedTypeMatch(pFirstClass, pStereotype, pSecondClass);
  }
}
