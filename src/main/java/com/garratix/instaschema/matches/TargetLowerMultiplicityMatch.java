package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TargetLowerMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.targetLowerMultiplicity pattern,
 * to be used in conjunction with {@link TargetLowerMultiplicityMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see TargetLowerMultiplicityMatcher
 * @see TargetLowerMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class TargetLowerMultiplicityMatch extends BasePatternMatch {
  /**
   * Null means the parameter is unbound; when used as matcher input, a null field leaves that
   * position free.
   */
  private InstanceSpecification schemaStereotypeInstance;
  
  private LiteralUnlimitedNatural targetLower;
  
  /**
   * Order must match toArray and the matcher's index constants: schemaStereotypeInstance at 0,
   * targetLower at 1.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("schemaStereotypeInstance", "targetLower");
  
  /**
   * Package-private so only the mutable and immutable subclasses in this package can be created,
   * through the static factories.
   */
  TargetLowerMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    this.targetLower = pTargetLower;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names fall through to null, which cannot be told apart from a bound name whose value
    // is unassigned.
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    if ("targetLower".equals(parameterName)) return this.targetLower;
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getTargetLower() {
    return this.targetLower;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, so a match handed out by the matcher cannot change
    // under a caller.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("schemaStereotypeInstance".equals(parameterName) ) {
    	// The cast throws ClassCastException for a value of the wrong type; null is accepted and
    	// unbinds the parameter.
    	this.schemaStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("targetLower".equals(parameterName) ) {
    	this.targetLower = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // False signals an unknown parameter name; no field is changed in that case.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setTargetLower(final LiteralUnlimitedNatural pTargetLower) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.targetLower = pTargetLower;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.targetLowerMultiplicity";
  }
  
  @Override
  public List<String> parameterNames() {
    return TargetLowerMultiplicityMatch.PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    // Positions follow PARAMETER_NAMES; the matcher reads index 0 and 1 from arrays of this shape.
    return new Object[]{schemaStereotypeInstance, targetLower};
  }
  
  @Override
  public TargetLowerMultiplicityMatch toImmutable() {
    // A mutable match is copied into a new immutable one; an immutable match is returned as is,
    // since it cannot change.
    return isMutable() ? newMatch(schemaStereotypeInstance, targetLower) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance) + ", ");
    result.append("\"targetLower\"=" + prettyPrintValue(targetLower));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields hash as 0, so an all-null empty match hashes to 31 * (31 * 1 + 0) + 0 = 961.
    result = prime * result + ((this.schemaStereotypeInstance== null) ? 0 : this.schemaStereotypeInstance.hashCode());
    result = prime * result + ((this.targetLower== null) ? 0 : this.targetLower.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of a different class is still equal when it reports the same specification and the
    // same values in the same positions.
    if (!(obj instanceof TargetLowerMultiplicityMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!specification().equals(otherSig.specification()))
    		return false;
    	return java.util.Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Mutability is not compared, so a mutable and an immutable match with equal fields are equal.
    TargetLowerMultiplicityMatch other = (TargetLowerMultiplicityMatch) obj;
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
    else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
    if (targetLower == null) {if (other.targetLower != null) return false;}
    else if (!targetLower.equals(other.targetLower)) return false;
    return true;
  }
  
  @Override
  public TargetLowerMultiplicityQuerySpecification specification() {
    try {
    	return TargetLowerMultiplicityQuerySpecification.getInstance();
    } catch (ViatraQueryException ex) {
     	 // Failing to load the specification is turned into an unchecked exception so that this
     	 // override keeps the inherited signature.
     	 throw new IllegalStateException(ex);
    }
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static TargetLowerMultiplicityMatch newEmptyMatch() {
    return new MutableTargetLowerMatch(null, null);
    }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static TargetLowerMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
    return new MutableTargetLowerMatch(pSchemaStereotypeInstance, pTargetLower);
    }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static TargetLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
    return new ImmutableTargetLowerMatch(pSchemaStereotypeInstance, pTargetLower);
  }
}
