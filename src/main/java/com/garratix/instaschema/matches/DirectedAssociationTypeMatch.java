/*
 * Holds one result or query filter of the DirectedAssociationTypeError pattern as an Association
 * (parameter "elem") and two Stereotypes ("expectedStereotype1" and "expectedStereotype2"). A null
 * field means that parameter is unbound. DirectedAssociationTypeMatcher builds immutable instances
 * from engine tuples and arrays through the static factories at the end of the class. Callers can
 * build mutable instances with newEmptyMatch or newMutableMatch and fill them in before querying.
 * All state and logic live here, and the two final subclasses only decide isMutable, which every
 * setter checks first. The three positions in toArray and parameterNames must agree with the
 * matcher's position constants 0, 1 and 2.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.DirectedAssociationTypeErrorQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.DirectedAssociationTypeError pattern,
 * to be used in conjunction with {@link DirectedAssociationTypeMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see DirectedAssociationTypeMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class DirectedAssociationTypeMatch extends BasePatternMatch {
  /**
   * Bound to "elem", position 0; null when unbound.
   */
  private Association fAssociation;
  
  /**
   * Bound to "expectedStereotype1", position 1. Because it shares its type with fSecondStereotype,
   * only position and name tell the two apart.
   */
  private Stereotype fFirstStereotype;
  
  private Stereotype fSecondStereotype;
  
  /**
   * The order of these names is the order of toArray; swapping the two stereotype names would
   * silently swap the stereotypes in name-based get and set.
   */
  private static List<String> parameterNames = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
  
  /**
   * Package-private, so instances come from the static factories or from classes in this package;
   * any argument may be null, which marks an unbound parameter.
   */
  DirectedAssociationTypeMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    this.fAssociation = pAssociation;
    this.fFirstStereotype = pFirstStereotype;
    this.fSecondStereotype = pSecondStereotype;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Only the three pattern parameter names are recognised; any other name, including null,
    // returns null, the same result as an unbound parameter.
    if ("elem".equals(parameterName)) return this.fAssociation;
    if ("expectedStereotype1".equals(parameterName)) return this.fFirstStereotype;
    if ("expectedStereotype2".equals(parameterName)) return this.fSecondStereotype;
    return null;
  }
  
  public Association getAssociation() {
    return this.fAssociation;
  }
  
  public Stereotype getFirstStereotype() {
    return this.fFirstStereotype;
  }
  
  public Stereotype getSecondStereotype() {
    return this.fSecondStereotype;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // The mutability check comes first, so an immutable match throws even for a name it would not
    // recognise.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("elem".equals(parameterName)) {
    	// A wrong-typed value throws ClassCastException here; a null value unbinds the parameter.
    	this.fAssociation = (Association) newValue;
    	return true;
    }
    if ("expectedStereotype1".equals(parameterName)) {
    	// Both stereotype parameters accept any Stereotype; nothing here checks that they differ
    	// or relate to the association.
    	this.fFirstStereotype = (Stereotype) newValue;
    	return true;
    }
    if ("expectedStereotype2".equals(parameterName)) {
    	this.fSecondStereotype = (Stereotype) newValue;
    	return true;
    }
    // An unknown name changes nothing and returns false.
    return false;
  }
  
  public void setAssociation(final Association pAssociation) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fAssociation = pAssociation;
  }
  
  public void setFirstStereotype(final Stereotype pFirstStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fFirstStereotype = pFirstStereotype;
  }
  
  public void setSecondStereotype(final Stereotype pSecondStereotype) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSecondStereotype = pSecondStereotype;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.DirectedAssociationTypeError";
  }
  
  @Override
  public List<String> parameterNames() {
    return DirectedAssociationTypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Builds a fresh array on each call, ordered association, first stereotype, second stereotype;
    // the matcher uses it as the binding array for partial-match lookups.
    return new Object[]{fAssociation, fFirstStereotype, fSecondStereotype};
  }
  
  @Override
  public DirectedAssociationTypeMatch toImmutable() {
    // A mutable match is copied into a new immutable one, so later edits to the original do not
    // reach the copy; an immutable match returns itself.
    return isMutable() ? newMatch(fAssociation, fFirstStereotype, fSecondStereotype) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    // Yields text of the form "elem"=..., "expectedStereotype1"=..., "expectedStereotype2"=...,
    // with each value formatted by the base class.
    result.append("\"elem\"=" + prettyPrintValue(fAssociation) + ", ");
    
    result.append("\"expectedStereotype1\"=" + prettyPrintValue(fFirstStereotype) + ", ");
    
    result.append("\"expectedStereotype2\"=" + prettyPrintValue(fSecondStereotype));
    
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0, so a fully unbound match hashes to 31 * (31 * (31 * 1 + 0) + 0) + 0
    // = 29791; swapping the two stereotypes usually changes the hash because the order matters.
    result = prime * result + ((fAssociation == null) ? 0 : fAssociation.hashCode());
    
    result = prime * result + ((fFirstStereotype == null) ? 0 : fFirstStereotype.hashCode());
    
    result = prime * result + ((fSecondStereotype == null) ? 0 : fSecondStereotype.hashCode());
    
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of another IPatternMatch type is equal only with the same query specification and a
    // deep-equal parameter array.
    if (!(obj instanceof DirectedAssociationTypeMatch)) {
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
    // Each field is compared pairwise and null equals only null. Mutability plays no part, so a
    // mutable match equals its immutable copy.
    DirectedAssociationTypeMatch other = (DirectedAssociationTypeMatch) obj;
    if (fAssociation == null) {if (other.fAssociation != null) return false;}
    else if (!fAssociation.equals(other.fAssociation))
    return false;
    if (fFirstStereotype == null) {if (other.fFirstStereotype != null) return false;}
    else if (!fFirstStereotype.equals(other.fFirstStereotype))
    return false;
    if (fSecondStereotype == null) {if (other.fSecondStereotype != null) return false;}
    else if (!fSecondStereotype.equals(other.fSecondStereotype))
    return false;
    return true;
  }
  
  @Override
  public DirectedAssociationTypeErrorQuerySpecification specification() {
    // The checked exception from the specification lookup is rethrown as IllegalStateException
    // because this override cannot declare it.
    try {
    	return DirectedAssociationTypeErrorQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	throw new IllegalStateException(ex);
    }
  }
  
  /**
   * All three parameters start unbound, and the result is mutable so that setters can bind them
   * one by one.
   */
  public static DirectedAssociationTypeMatch newEmptyMatch() {
    return new MutableDirectedAssociationTypeMatch(null, null, null);
  }
  
  public static DirectedAssociationTypeMatch newMutableMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return new MutableDirectedAssociationTypeMatch(pAssociation, pFirstStereotype, pSecondStereotype);
  }
  
  /**
   * Used by toImmutable and by the matcher for each converted engine result.
   */
  public static DirectedAssociationTypeMatch newMatch(final Association pAssociation, final Stereotype pFirstStereotype, final Stereotype pSecondStereotype) {
    return new ImmutableDirectedAssociationTypeMatch(pAssociation, pFirstStereotype, pSecondStereotype);
  }
}
