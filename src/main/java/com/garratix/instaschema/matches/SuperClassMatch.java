package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TransitiveSuperClassQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.superClass pattern,
 * to be used in conjunction with {@link SuperClassMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see SuperClassMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class SuperClassMatch extends BasePatternMatch {
  /**
   * Null means the parameter is unbound, so a match with null fields can be passed to a matcher as
   * a partial input.
   */
  private Classifier classifier;
  
  private Classifier superClass;
  
  /**
   * The order classifier, superClass must stay the same as the order toArray uses for the fields.
   */
  private static List<String> parameterNames = makeImmutableList("classifier", "superClass");
  
  SuperClassMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    this.classifier = pClassifier;
    this.superClass = pSuperClass;
  }
  
  @Override
  public Object get(final String parameterName) {
    // An unknown name returns null, just as an unbound parameter does.
    if ("classifier".equals(parameterName)) return this.classifier;
    if ("superClass".equals(parameterName)) return this.superClass;
    return null;
  }
  
  public Classifier getClassifier() {
    return this.classifier;
  }
  
  public Classifier getSuperClass() {
    return this.superClass;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches throw here before the name is checked, so even an unknown name throws.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("classifier".equals(parameterName) ) {
    	this.classifier = (Classifier) newValue;
    	return true;
    }
    if ("superClass".equals(parameterName) ) {
    	this.superClass = (Classifier) newValue;
    	return true;
    }
    // False means the name is not a parameter of this pattern and no field was changed.
    return false;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.superClass";
  }
  
  @Override
  public List<String> parameterNames() {
    return SuperClassMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // classifier is slot 0 and superClass is slot 1; matchers bind parameters by this position.
    return new Object[]{classifier, superClass};
  }
  
  @Override
  public SuperClassMatch toImmutable() {
    // Only a mutable match is copied; an immutable one is returned as it is.
    return isMutable() ? newMatch(classifier, superClass) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"classifier\"=" + prettyPrintValue(classifier) + ", ");
    result.append("\"superClass\"=" + prettyPrintValue(superClass));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null field hashes as 0, which fits equals treating two nulls as equal. Setting a field on
    // a mutable match changes its hash.
    result = prime * result + ((classifier == null) ? 0 : classifier.hashCode());
    result = prime * result + ((superClass == null) ? 0 : superClass.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of another type is equal only if it has the same query specification and equal value
    // arrays.
    if (!(obj instanceof SuperClassMatch)) { // this should be infrequent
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
    SuperClassMatch other = (SuperClassMatch) obj;
    if (classifier == null) {if (other.classifier != null) return false;}
    else if (!classifier.equals(other.classifier)) return false;
    if (superClass == null) {if (other.superClass != null) return false;}
    else if (!superClass.equals(other.superClass)) return false;
    return true;
  }
  
  @Override
  public TransitiveSuperClassQuerySpecification specification() {
    try {
    	return TransitiveSuperClassQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     	// This cannot happen, as the match object can only be instantiated if the query specification exists
     	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   * 
   */
  public static SuperClassMatch newEmptyMatch() {
    // Both parameters start unbound, and the mutable variant lets them be filled in later.
    return new MutableSuperClassMatch(null, null);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
   * @param pSuperClass the fixed value of pattern parameter superClass, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static SuperClassMatch newMatch(final Classifier pClassifier, final Classifier pSuperClass) {
    // Passing null for either argument leaves that parameter unbound.
    return new ImmutableSuperClassMatch(pClassifier, pSuperClass);
  }
}
