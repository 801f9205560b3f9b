package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.OwnerLowerMultiplicityQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.ownerLowerMultiplicity
 * pattern, to be used in conjunction with {@link OwnerLowerMultiplicityMatcher}.
 * 
 * <p>
 * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see OwnerLowerMultiplicityMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class OwnerLowerMultiplicityMatch
    extends BasePatternMatch
    {
  /**
   * Null means the parameter is unbound when the match is used as query input.
   */
  private InstanceSpecification schemaStereotypeInstance;
  
  private LiteralUnlimitedNatural sourceLower;
  
  /**
   * The order of these names must match toArray() and the matcher's index constants (0, 1).
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("schemaStereotypeInstance", "sourceLower");
  
  
  OwnerLowerMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    this.sourceLower = pSourceLower;
  }
  
  @Override
  public Object get(final String parameterName) {
    // The names compared here must stay equal to those in PARAMETER_NAMES.
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    if ("sourceLower".equals(parameterName)) return this.sourceLower;
    // An unknown parameter name gives null rather than an exception.
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getSourceLower() {
    return this.sourceLower;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every change by throwing an exception.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	// The cast throws ClassCastException if newValue has the wrong type.
    	this.schemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("sourceLower".equals(parameterName) ) {
    	this.sourceLower = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // False tells the caller that no parameter has that name.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    // Same guard as set(): only mutable matches can change.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setSourceLower(final LiteralUnlimitedNatural pSourceLower) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.sourceLower = pSourceLower;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.ownerLowerMultiplicity";
  }
  
  @Override
  public List<String> parameterNames() {
    return PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    // The positions must follow PARAMETER_NAMES, since matchers read slots 0 and 1 as bindings.
    return new Object[]{schemaStereotypeInstance, sourceLower};
  }
  
  public OwnerLowerMultiplicityMatch immutableCopy() {
    // A mutable match is copied into a new immutable one; an immutable match returns itself, since
    // copying would add nothing.
    return isMutable() ? newMatch(schemaStereotypeInstance, sourceLower) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance) + ", ");
    result.append("\"sourceLower\"=" + prettyPrintValue(sourceLower));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // Null fields add 0, so partial matches with the same bound values hash alike; for example,
    // two null fields give 31*(31*1+0)+0 = 961.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((schemaStereotypeInstance == null) ? 0 : schemaStereotypeInstance.hashCode());
    result = prime * result + ((sourceLower == null) ? 0 : sourceLower.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    // Same object: equal without checking fields.
    if (this == obj)
        return true;
    // Matches of this type compare field by field, with null equal only to null, whichever variant
    // they are.
    if (obj instanceof OwnerLowerMultiplicityMatch) {
      OwnerLowerMultiplicityMatch other = (OwnerLowerMultiplicityMatch) obj;
      if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
      else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
      if (sourceLower == null) {if (other.sourceLower != null) return false;}
      else if (!sourceLower.equals(other.sourceLower)) return false;
      return true;
    }
    
    // Other pattern matches are equal only if they belong to the same query specification and hold
    // the same values in the same order.
    if (!(obj instanceof IPatternMatch)) return false;
    IPatternMatch otherSig  = (IPatternMatch) obj;
    if (!querySpecification().equals(otherSig.specification()))
        return false;
    // deepEquals compares the arrays element by element.
    return java.util.Arrays.deepEquals(this.toArray(), otherSig.toArray());
  }
  
  public OwnerLowerMultiplicityQuerySpecification querySpecification() {
    try {
    	return OwnerLowerMultiplicityQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     // The checked engine exception is wrapped so callers need not handle it.
     throw new IllegalStateException(ex);
    }
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static OwnerLowerMultiplicityMatch newEmptyMatch() {
    // Both fields start as null, so nothing is bound until it is set.
    return new MutableOwnerLowerMultiplicityMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static OwnerLowerMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Mutable, so fields can be changed after it is created.
    return new MutableOwnerLowerMultiplicityMatch(pSchemaStereotypeInstance, pSourceLower);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
   * @return the (partial) match object.
   */
  public static OwnerLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
    // Immutable; set calls on the result throw UnsupportedOperationException.
    return new ImmutableOwnerLowerMultiplicityMatch(pSchemaStereotypeInstance, pSourceLower);
  }
  
  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#toImmutable()
   */
  @Override
  public IPatternMatch toImmutable() {
    // Mutable matches are copied here; immutable ones return themselves.
    return immutableCopy();
  }

  /**
   * @see org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch#specification()
   */
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
