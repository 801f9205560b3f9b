package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.ConstraintQuerySpecification;

/**
 * Pattern match of the com.garratix.instaschema.queries.getValidationRuleConstraint pattern.
 * 
 * @see ValidationRuleMatcher
 *
 */
@SuppressWarnings("all")
public abstract class ValidationRuleMatch extends BasePatternMatch {
  /**
   * Field order must match toArray and the matcher positions: rule at 0, classname at 1.
   */
  private Constraint constraint;
  
  private String className;
  
  /**
   * The pattern names "rule" and "classname" differ from the field names constraint and className.
   */
  private static List<String> parameterNames = makeImmutableList("rule", "classname");
  
  ValidationRuleMatch(final Constraint pConstraint, final String pClassName) {
    this.constraint = pConstraint;
    this.className = pClassName;
  }
  
  @Override
  public Object get(final String parameterName) {
    // An unknown name returns null, which cannot be told apart from an unbound parameter.
    if ("rule".equals(parameterName)) return this.constraint;
    if ("classname".equals(parameterName)) return this.className;
    return null;
  }
  
  public Constraint getConstraint() {
    return this.constraint;
  }
  
  public String getClassName() {
    return this.className;
  }
  
  /**
   * A non-String value for "classname" throws ClassCastException. An unknown name returns false.
   */
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    if ("rule".equals(parameterName)) {this.constraint = (Constraint) newValue; return true;}
    if ("classname".equals(parameterName)) {this.className = (String) newValue; return true;}
    return false;
  }
  
  public void setConstraint(final Constraint pConstraint) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    this.constraint = pConstraint;
  }
  
  public void setClassName(final String pClassName) {
    //check mutability 
    if (!isMutable()) throw new java.lang.UnsupportedOperationException(); 
    this.className = pClassName;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getValidationRuleConstraint";
  }
  
  @Override
  public List<String> parameterNames() {
    return ValidationRuleMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{constraint, className};
  }
  
  /**
   * Immutable instances are returned as they are, not copied.
   */
  public ValidationRuleMatch immutableCopy() {
    return
      isMutable() ? newImmutableMatch(this.constraint, this.className) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"rule\"=" + prettyPrintValue(constraint) + ", ");
    
    result.append("\"classname\"=" + prettyPrintValue(className));
    return result.toString();
  }
  
  /**
   * Null fields add 0, which matches the null handling in equals.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.constraint== null) ? 0 : this.constraint.hashCode());
    result = prime * result + ((this.className== null) ? 0 : this.className.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) return true;
    //Implementation shortcut
    if (!(obj instanceof ValidationRuleMatch)) { 
    	if(obj == null) return false;
    	if (!(obj instanceof IPatternMatch)) return false;
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!querySpecification().equals(otherSig.specification()))
    		return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    ValidationRuleMatch other = (ValidationRuleMatch) obj;
    if (constraint == null) {if (other.constraint != null) return false;}
    else if (!constraint.equals(other.constraint)) return false;
    if (className == null) {if (other.className != null) return false;}
    else if (!className.equals(other.className)) return false;
    return true;
  }
  
  /**
   * The checked ViatraQueryException is wrapped as an IllegalStateException.
   */
  public ConstraintQuerySpecification querySpecification() {
    try {
    	return ConstraintQuerySpecification.getInstance();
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
  public static ValidationRuleMatch emptyMutableMatch() {
    // Both parameters start unbound, ready to be filled in as matcher input.
    return new MutableValidationRuleMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static ValidationRuleMatch newMutableMatch(final Constraint pConstraint, final String pClassName) {
    return new MutableValidationRuleMatch(pConstraint, pClassName);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newMutableMatch(Constraint, String)} to obtain a mutable match object.
   * @param pConstraint the fixed value of pattern parameter rule, or null if not bound.
   * @param pClassName the fixed value of pattern parameter classname, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static ValidationRuleMatch newImmutableMatch(final Constraint pConstraint, final String pClassName) {
    return new ImmutableValidationRuleMatch(pConstraint, pClassName);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return immutableCopy();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
