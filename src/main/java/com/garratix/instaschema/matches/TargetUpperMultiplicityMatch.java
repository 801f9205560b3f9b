package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.TargetUpperMultiplicityQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.targetUpperMultiplicity pattern,
 * to be used in conjunction with {@link TargetUpperMultiplicityMatcher}.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see TargetUpperMultiplicityMatcher
 * @see TargetUpperMultiplicityQuerySpecification
 * 
 */
@SuppressWarnings("all")
public abstract class TargetUpperMultiplicityMatch extends BasePatternMatch {
  /**
   * Null means the parameter is unbound; when used as matcher input, a null field leaves that
   * position free.
   */
  private InstanceSpecification schemaStereotypeInstance;
  
  private LiteralUnlimitedNatural targetUpper;
  
  /**
   * Order must match toArray and the matcher's index constants: schemaStereotypeInstance at 0,
   * targetUpper at 1.
   */
  private static List<String> PARAMETER_NAMES = makeImmutableList("schemaStereotypeInstance", "targetUpper");
  
  /**
   * Package-private so only the mutable and immutable subclasses in this package can be created,
   * through the static factories.
   */
  TargetUpperMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
    this.targetUpper = pTargetUpper;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Unknown names fall through to null, which cannot be told apart from a bound name whose value
    // is unassigned.
    if ("schemaStereotypeInstance".equals(parameterName)) return this.schemaStereotypeInstance;
    if ("targetUpper".equals(parameterName)) return this.targetUpper;
    return null;
  }
  
  public InstanceSpecification getSchemaStereotypeInstance() {
    return this.schemaStereotypeInstance;
  }
  
  public LiteralUnlimitedNatural getTargetUpper() {
    return this.targetUpper;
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
    if ("targetUpper".equals(parameterName) ) {
    	this.targetUpper = (LiteralUnlimitedNatural) newValue;
    	return true;
    }
    // False signals an unknown parameter name; no field is changed in that case.
    return false;
  }
  
  public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.schemaStereotypeInstance = pSchemaStereotypeInstance;
  }
  
  public void setTargetUpper(final LiteralUnlimitedNatural pTargetUpper) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.targetUpper = pTargetUpper;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.targetUpperMultiplicity";
  }
  
  @Override
  public List<String> parameterNames() {
    return TargetUpperMultiplicityMatch.PARAMETER_NAMES;
  }
  
  @Override
  public Object[] toArray() {
    // Positions follow PARAMETER_NAMES; the matcher reads index 0 and 1 from arrays of this shape.
    return new Object[]{schemaStereotypeInstance, targetUpper};
  }
  
  @Override
  public TargetUpperMultiplicityMatch toImmutable() {
    // A mutable match is copied into a new immutable one; an immutable match is returned as is,
    // since it cannot change.
    return isMutable() ? newMatch(schemaStereotypeInstance, targetUpper) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(schemaStereotypeInstance) + ", ");
    result.append("\"targetUpper\"=" + prettyPrintValue(targetUpper));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields hash as 0, so an all-null empty match hashes to 31 * (31 * 1 + 0) + 0 = 961.
    result = prime * result + ((this.schemaStereotypeInstance== null) ? 0 : this.schemaStereotypeInstance.hashCode());
    result = prime * result + ((this.targetUpper== null) ? 0 : this.targetUpper.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // A match of a different class is still equal when it reports the same specification and the
    // same values in the same positions.
    if (!(obj instanceof TargetUpperMultiplicityMatch)) {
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
    TargetUpperMultiplicityMatch other = (TargetUpperMultiplicityMatch) obj;
    if (schemaStereotypeInstance == null) {if (other.schemaStereotypeInstance != null) return false;}
    else if (!schemaStereotypeInstance.equals(other.schemaStereotypeInstance)) return false;
    if (targetUpper == null) {if (other.targetUpper != null) return false;}
    else if (!targetUpper.equals(other.targetUpper)) return false;
    return true;
  }
  
  @Override
  public TargetUpperMultiplicityQuerySpecification specification() {
    try {
    	return TargetUpperMultiplicityQuerySpecification.getInstance();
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
  public static TargetUpperMultiplicityMatch newEmptyMatch() {
    return new MutableTargetUpperMatch(null, null);
    }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static TargetUpperMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    return new MutableTargetUpperMatch(pSchemaStereotypeInstance, pTargetUpper);
    }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
   * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static TargetUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
    return new ImmutableTargetUpperMatch(pSchemaStereotypeInstance, pTargetUpper);
  }
}
