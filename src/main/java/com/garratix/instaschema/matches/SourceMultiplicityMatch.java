package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.SourceMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getSchemaCustomizationSourceMultiplicityData pattern,
 * to be used in conjunction with {@link SourceMultiplicityMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see SourceMultiplicityMatcher
 *
 */
public abstract class SourceMultiplicityMatch extends BasePatternMatch {
  /**
   * Bound value of pattern parameter 0; null means the parameter is unassigned.
   */
  private InstanceSpecification fSchemaStereotypeInstance;
  
  /**
   * Bound value of pattern parameter 1; null means unassigned.
   */
  private LiteralUnlimitedNatural fSourceLower;
  
  /**
   * Bound value of pattern parameter 2; null means unassigned.
   */
  private LiteralUnlimitedNatural fSourceUpper;
  
  /**
   * Order must match toArray and the matcher's POSITION_ constants, since positional and named
   * access rely on the same index.
   */
  private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "sourceLower", "sourceUpper");
  
  /**
   * Package-private so instances come only from the static factories, which choose the mutable or
   * immutable subclass.
   */
  SourceMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    this.fSourceLower = pSourceLower;
    this.fSourceUpper = pSourceUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names fall through to null, so a misspelled name reads the same as an unbound
    // parameter.
    if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
    if ("sourceLower".equals(parameterName)) return this.fSourceLower;
    if ("sourceUpper".equals(parameterName)) return this.fSourceUpper;
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.fSchemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getSourceLower() {
    return this.fSourceLower;
  }
  
  public LiteralUnlimitedNatural getSourceUpper() {
    return this.fSourceUpper;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, including names that would otherwise return false.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	// The cast throws ClassCastException for a value of the wrong type; null is accepted and
    	// unbinds the parameter.
    	this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("sourceLower".equals(parameterName) ) {
    	this.fSourceLower = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    if ("sourceUpper".equals(parameterName) ) {
    	this.fSourceUpper = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // False signals an unknown parameter name; no field is changed.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setSourceLower(final LiteralUnlimitedNatural pSourceLower) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSourceLower = pSourceLower;
  }
  
  public void setSourceUpper(final LiteralUnlimitedNatural pSourceUpper) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSourceUpper = pSourceUpper;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getSchemaCustomizationSourceMultiplicityData";
  }
  
  @Override
  public List<String> parameterNames() {
    return SourceMultiplicityMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // A fresh array on each call, in parameterNames order; the matcher passes it on as a
    // partial-match filter.
    return new Object[]{fSchemaStereotypeInstance, fSourceLower, fSourceUpper};
  }
  
  public SourceMultiplicityMatch toImmutableMatch() {
    // A mutable match is copied so later writes to it cannot change the returned value; an
    // immutable one is returned as is.
    return isMutable() ? newMatch(fSchemaStereotypeInstance, fSourceLower, fSourceUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
    result.append("\"sourceLower\"=" + prettyPrintValue(fSourceLower) + ", ");
    result.append("\"sourceUpper\"=" + prettyPrintValue(fSourceUpper)	);
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Mutable matches change their hash when a field is set, so they should not be mutated while
    // held in a hash-based collection.
    result = prime * result + ((fSchemaStereotypeInstance == null) ? 0 : fSchemaStereotypeInstance.hashCode());
    result = prime * result + ((fSourceLower == null) ? 0 : fSourceLower.hashCode());
    result = prime * result + ((fSourceUpper == null) ? 0 : fSourceUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Other match types are equal only when they belong to the same query specification and carry
    // equal values in the same positions.
    if (!(obj instanceof SourceMultiplicityMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	// Equality across types depends on the query specification, not on the Java class, so a
    	// foreign implementation of this pattern can compare equal.
    	if (!typedSpecification().equals(otherSig.specification()))
    	return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    SourceMultiplicityMatch other = (SourceMultiplicityMatch) obj;
    // Field-wise comparison ignores mutability, so a mutable and an immutable match with the same
    // values are equal.
    if (fSchemaStereotypeInstance == null) {if (other.fSchemaStereotypeInstance != null) return false;}
    else if (!fSchemaStereotypeInstance.equals(other.fSchemaStereotypeInstance)) return false;
    if (fSourceLower == null) {if (other.fSourceLower != null) return false;}
    else if (!fSourceLower.equals(other.fSourceLower)) return false;
    if (fSourceUpper == null) {if (other.fSourceUpper != null) return false;}
    else if (!fSourceUpper.equals(other.fSourceUpper)) return false;
    return true;
  }
  
  public SourceMultiplicityQuerySpecification typedSpecification() {
    try {
    	return SourceMultiplicityQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	 // The checked lookup failure is rethrown unchecked because specification() cannot declare
     	 // it.
     	 throw new IllegalStateException(ex);
    }
      
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static SourceMultiplicityMatch newEmptyMatch() {
    // All three parameters unbound; used as a filter it restricts nothing.
    return new MutableSourceMultiplicityMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static SourceMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    return new MutableSourceMultiplicityMatch(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
   * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static SourceMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
    // Nulls are kept as unbound parameters, so this also builds partial matches for queries.
    return new ImmutableSourceMultiplicityMatch(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return typedSpecification();
  }
}
