package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.ClassifierQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.classifierInAuxResource pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see ClassifierQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class ClassifierMatch extends BasePatternMatch {
  private Classifier fClassifier;
  
  /**
   * Shared immutable list; its order matches toArray.
   */
  private static List<String> parameterNames = makeImmutableList("classifier");
  
  ClassifierMatch(final Classifier pClassifier) {
    this.fClassifier = pClassifier;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("classifier".equals(parameterName)) return this.fClassifier;
    return null;
  }
  
  public Classifier getClassifier() {
    return this.fClassifier;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every set call, even for unknown names.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("classifier".equals(parameterName) ) {
    	this.fClassifier = (Classifier) newValue;
    	return true;
    }
    // Unknown parameter names change nothing and return false.
    return false;
  }
  
  public void setClassifier(final Classifier pClassifier) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fClassifier = pClassifier;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.classifierInAuxResource";
  }
  
  @Override
  public List<String> parameterNames() {
    return ClassifierMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{fClassifier};
  }
  
  /**
   * Returns an immutable copy of a mutable match, or this match if it is already immutable.
   */
  public ClassifierMatch toImmutableMatch() {
    // Despite the name, this returns an immutable match: a new one from a mutable match, or this
    // when already immutable.
    return isMutable() ? newMatch(fClassifier) : this;}
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"classifier\"=" + prettyPrintValue(fClassifier));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Standard 31-based hash; a null classifier contributes 0, so an empty match hashes to 31.
    result = prime * result + ((this.fClassifier== null) ? 0 : this.fClassifier.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof ClassifierMatch)) {
      if (obj == null) {
        return false;
      }
      // A different match class can still be equal when it has the same specification and the same
      // values in order.
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      IPatternMatch otherSig  = (IPatternMatch) obj;
      if (!specification().equals(otherSig.specification()))
        return false;
      return java.util.Arrays.deepEquals(toArray(), otherSig .toArray());
    }
    ClassifierMatch other = (ClassifierMatch) obj;
    // Mutable and immutable matches with the same classifier are equal.
    if (fClassifier == null) {if (other.fClassifier != null) return false;}
    else if (!fClassifier.equals(other.fClassifier)) return false;
    return true;
  }
  
  @Override
  public ClassifierQuerySpecification specification() {
    try {
    	return ClassifierQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
    	// The checked lookup failure is rethrown unchecked so the method signature stays free of
    	// it.
    	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static ClassifierMatch newEmptyMatch() {
    // All fields null: matches everything when used as matcher input.
    return new MutableClassifierMatch(null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static ClassifierMatch newMutableMatch(final Classifier pClassifier) {
    return new MutableClassifierMatch(pClassifier);
  }
  
  /**
   * Returns a new, immutable (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ClassifierMatch newMatch(final Classifier pClassifier) {
    return new ImmutableClassifierMatch(pClassifier);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
}
