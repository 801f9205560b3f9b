package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.OwnerUpperMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.ownerUpperMultiplicity pattern,
 * to be used in conjunction with {@link OwnerUpperMultiplicityMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see OwnerUpperMultiplicityMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class OwnerUpperMultiplicityMatch extends BasePatternMatch {
  /**
   * Either field may be null, meaning that parameter is unbound in a partial match; every method
   * below accepts null.
   */
  private InstanceSpecification schemaStereotypeInstance;
  
  private LiteralUnlimitedNatural sourceUpper;
  
  /**
   * Shared by all instances; its order must match toArray and the constructor, and get, set and
   * prettyPrint use the same two names.
   */
  private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "sourceUpper");
  
  /**
   * Package-private, so instances come only from the Mutable and Immutable subtypes through
   * newEmptyMatch and newMatch.
   */
  OwnerUpperMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    this.sourceUpper = pSourceUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    if ("sourceUpper".equals(parameterName)) return this.sourceUpper;
    // An unknown name yields null, the same result as an unbound parameter, so a misspelled name
    // goes unnoticed.
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getSourceUpper() {
    return this.sourceUpper;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Checked before the name lookup, so an immutable match throws even for an unknown parameter
    // name.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	// The cast throws ClassCastException for a value of another type; null is accepted and
    	// unbinds the parameter.
    	this.schemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("sourceUpper".equals(parameterName) ) {
    	this.sourceUpper = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // Unknown name: nothing changes and false is returned.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setSourceUpper(final LiteralUnlimitedNatural pSourceUpper) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.sourceUpper = pSourceUpper;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.ownerUpperMultiplicity";
  }
  
  @Override
  public List<String> parameterNames() {
    return OwnerUpperMultiplicityMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Same order as parameterNames; equals compares these arrays with those of other match
    // classes.
    return new Object[]{schemaStereotypeInstance, sourceUpper};
  }
  
  @Override
  public OwnerUpperMultiplicityMatch toImmutable() {
    // A mutable match is copied into a new immutable one holding the current values; an immutable
    // one is returned as is.
    return isMutable() ? newMatch(schemaStereotypeInstance, sourceUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance) + ", ");
    result.append("\"sourceUpper\"=" + prettyPrintValue(sourceUpper));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Only the two fields are hashed, so a setter changes the hash of a mutable match. Null counts
    // as 0, so with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((schemaStereotypeInstance == null) ? 0 : schemaStereotypeInstance.hashCode());
    result = prime * result + ((sourceUpper == null) ? 0 : sourceUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of another class counts as equal only if it reports an equal specification and the
    // same parameter values in the same order.
    if (!(obj instanceof OwnerUpperMultiplicityMatch)) { // this should be infrequent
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
    // Fields are compared one by one, and two nulls count as equal; mutability is not compared, so
    // a mutable and an immutable match with equal values are equal.
    OwnerUpperMultiplicityMatch other = (OwnerUpperMultiplicityMatch) obj;
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
    else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
    if (sourceUpper == null) {if (other.sourceUpper != null) return false;}
    else if (!sourceUpper.equals(other.sourceUpper)) return false;
    return true;
  }
  
  @Override
  public OwnerUpperMultiplicityQuerySpecification specification() {
    try {
    	return OwnerUpperMultiplicityQuerySpecification.getInstance();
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
  public static OwnerUpperMultiplicityMatch newEmptyMatch() {
    // Both parameters start unbound; fill them through the setters to build a partial match.
    return new MutableOwnerUpperMultiplicityMatch(null, null);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static OwnerUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
    return new ImmutableOwnerUpperMultiplicityMatch(pSchemaStereotypeInstance, pSourceUpper);
  }
}
