package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TargetMultiplicitySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.getSchemaCustomizationTargetMultiplicityData pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 */
public abstract class TargetMultiplicityMatch extends BasePatternMatch {
  private InstanceSpecification fSchemaStereotypeInstance;
  
  private LiteralUnlimitedNatural fTargetLower;
  
  private LiteralUnlimitedNatural fTargetUpper;
  
  /**
   * Order must match toArray and the positions of the target multiplicity tuple.
   */
  private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "targetLower", "targetUpper");
  
  /**
   * Package-private so instances come only from the static factories.
   */
  TargetMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
    this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    this.fTargetLower = pTargetLower;
    this.fTargetUpper = pTargetUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
    if ("targetLower".equals(parameterName)) return this.fTargetLower;
    if ("targetUpper".equals(parameterName)) return this.fTargetUpper;
    // Unknown names return null, the same as an unbound parameter.
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.fSchemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getTargetLower() {
    return this.fTargetLower;
  }
  
  public LiteralUnlimitedNatural getTargetUpper() {
    return this.fTargetUpper;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, including unknown names.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	// Casting throws for a wrong type; null unbinds the parameter.
    	this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("targetLower".equals(parameterName) ) {
    	this.fTargetLower = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    if ("targetUpper".equals(parameterName) ) {
    	this.fTargetUpper = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // False signals an unknown name; no field is changed.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setTargetLower(final LiteralUnlimitedNatural pTargetLower) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fTargetLower = pTargetLower;
  }
  
  public void setTargetUpper(final LiteralUnlimitedNatural pTargetUpper) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.fTargetUpper = pTargetUpper;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.getSchemaCustomizationTargetMultiplicityData";
  }
  
  @Override
  public List<String> parameterNames() {
    return TargetMultiplicityMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // A fresh array in parameterNames order, usable as a partial-match filter.
    return new Object[]{fSchemaStereotypeInstance, fTargetLower, fTargetUpper};
  }
  
  public TargetMultiplicityMatch toImmutableMatch() {
    // A mutable match is copied; an immutable one is returned as is.
    return isMutable() ? newMatch(fSchemaStereotypeInstance, fTargetLower, fTargetUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
    result.append("\"targetLower\"=" + prettyPrintValue(fTargetLower) + ", ");
    result.append("\"targetUpper\"=" + prettyPrintValue(fTargetUpper)	);
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // The hash changes when a mutable match is set, so it should not be mutated inside hash-based
    // collections.
    result = prime * result + ((fSchemaStereotypeInstance == null) ? 0 : fSchemaStereotypeInstance.hashCode());
    result = prime * result + ((fTargetLower == null) ? 0 : fTargetLower.hashCode());
    result = prime * result + ((fTargetUpper == null) ? 0 : fTargetUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    return true;
    // Other match types compare by specification and positional values.
    if (!(obj instanceof TargetMultiplicityMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	// Equality across types depends on the specification, not the class.
    	if (!typedSpecification().equals(otherSig.specification()))
    	return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    TargetMultiplicityMatch other = (TargetMultiplicityMatch) obj;
    // Mutability is ignored, so mutable and immutable matches with equal values are equal.
    if (fSchemaStereotypeInstance == null) {if (other.fSchemaStereotypeInstance != null) return false;}
    else if (!fSchemaStereotypeInstance.equals(other.fSchemaStereotypeInstance)) return false;
    if (fTargetLower == null) {if (other.fTargetLower != null) return false;}
    else if (!fTargetLower.equals(other.fTargetLower)) return false;
    if (fTargetUpper == null) {if (other.fTargetUpper != null) return false;}
    else if (!fTargetUpper.equals(other.fTargetUpper)) return false;
    return true;
  }
  
  public TargetMultiplicitySpecification typedSpecification() {
    try {
    	return TargetMultiplicitySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	 // The checked failure is rethrown unchecked because specification() cannot declare it.
     	 throw new IllegalStateException(ex);
    }
      
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static TargetMultiplicityMatch newEmptyMatch() {
    // All three parameters unbound.
    return new MutableTargetMultiplicityMatch(null, null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static TargetMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
    return new MutableTargetMultiplicityMatch(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static TargetMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
    // Nulls stay as unbound parameters for partial-match queries.
    return new ImmutableTargetMultiplicityMatch(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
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
