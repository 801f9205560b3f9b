package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MultiplicityNotOnAssociationsQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.multiplicityNotOnAssociations pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 */
@SuppressWarnings("all")
public abstract class MultiplicityNotOnAssociationMatch extends BasePatternMatch {
  /**
   * Bound to pattern parameter "c"; null means unbound.
   */
  private Class fClassifier;
  
  /**
   * The single parameter name "c" is what get and set accept.
   */
  private static List<String> parameterNames = makeImmutableList("c");
  
  MultiplicityNotOnAssociationMatch(final Class pClassifier) {
    this.fClassifier = pClassifier;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Any name other than "c" yields null, which cannot be told apart from an unbound "c".
    if ("c".equals(parameterName)) return this.fClassifier;
    return null;
  }
  
  public Class getClassifier() {
    return this.fClassifier;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("c".equals(parameterName)) {
    // The cast throws ClassCastException for a value that is not a Class.
    this.fClassifier = (Class) newValue;
    return true;
    }
    return false;
  }
  
  public void setClassifier(final Class pClassifier) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fClassifier = pClassifier;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.multiplicityNotOnAssociations";
  }
  
  @Override
  public List<String> parameterNames() {
    return MultiplicityNotOnAssociationMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // One-element array; position 0 is the classifier.
    return new Object[]{fClassifier};
  }
  
  public MultiplicityNotOnAssociationMatch copyAsImmutable() {
    // Immutable matches are returned unchanged; mutable ones are copied.
    return isMutable() ? newMatch(fClassifier) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"c\"=" + prettyPrintValue(fClassifier));
    
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    
    // With a null classifier the hash is 31 * 1 + 0 = 31.
    result = prime * result + ((fClassifier== null) ? 0 : fClassifier.hashCode());
    
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Any other IPatternMatch is equal when it has the same query specification and the same
    // single value.
    if (!(obj instanceof MultiplicityNotOnAssociationMatch)) {
    if (obj == null) {
    return false;
    }
    if (!(obj instanceof IPatternMatch)) {
    return false;
    }
    IPatternMatch otherSig  = (IPatternMatch) obj;
    // Matches of different patterns never compare equal.
    if (!getQuerySpecification().equals(otherSig.specification()))
    return false;
    return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    MultiplicityNotOnAssociationMatch other = (MultiplicityNotOnAssociationMatch) obj;
    // The mutable and immutable variants compare equal when the classifier matches.
    if (fClassifier == null) {if (other.fClassifier != null) return false;}
    else if (!fClassifier.equals(other.fClassifier)) return false;
    
    return true;
  }
  
  public MultiplicityNotOnAssociationsQuerySpecification getQuerySpecification() {
    try {
    	return MultiplicityNotOnAssociationsQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     // Rethrown unchecked so equals and specification need not declare it.
     throw new IllegalStateException(ex);
    }
     
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static MultiplicityNotOnAssociationMatch newEmptyMatch() {
    // The classifier starts unbound.
    return new MutableClassMatch(null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pClassifier the fixed value of pattern parameter c, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static MultiplicityNotOnAssociationMatch newMutableMatch(final Class pClassifier) {
    return new MutableClassMatch(pClassifier);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pClassifier the fixed value of pattern parameter c, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static MultiplicityNotOnAssociationMatch newMatch(final Class pClassifier) {
    return new ImmutableClassMatch(pClassifier);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
}
