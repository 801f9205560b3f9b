package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.CustomizationTargetSetSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the customizationTargetSet pattern.
 * 
 */
@SuppressWarnings("all")
public abstract class CustomizationTargetSetMatch extends BasePatternMatch {
  /**
   * A null field means this parameter is unbound when the match is used as a partial match.
   */
  private InstanceSpecification customizationStereotypeInstance;
  
  private Slot targetSlot;
  
  /**
   * Shared by all instances. The order must follow toArray, with the stereotype instance first and
   * the slot second.
   */
  private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "targetSlot");
  
  /**
   * Package-private, so only the two variant subclasses call it, through the static factories.
   */
  CustomizationTargetSetMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    this.targetSlot = pTargetSlot;
  }
  
  @Override
  public Object get(final String parameterName) {
    if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
    if ("targetSlot".equals(parameterName)) return this.targetSlot;
    // An unknown name gives null, the same result as an unbound parameter.
    return null;
  }
  
  public InstanceSpecification getCustomizationStereotypeInstance() {
    return this.customizationStereotypeInstance;
  }
  
  public Slot getTargetSlot() {
    return this.targetSlot;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // The immutable variant throws before the name is checked, so even an unknown name fails.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customizationStereotypeInstance".equals(parameterName) ) {
    	this.customizationStereotypeInstance = (InstanceSpecification) newValue;
    	return true;
    }
    if ("targetSlot".equals(parameterName) ) {
    	// A value that is not a Slot throws ClassCastException and leaves the field unchanged.
    	this.targetSlot = (Slot) newValue;
    	return true;
    }
    // False means no parameter has that name and the match is unchanged.
    return false;
  }
  
  public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
  }
  
  public void setTargetSlot(final Slot pTargetSlot) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.targetSlot = pTargetSlot;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.customizationTargetSet";
  }
  
  @Override
  public List<String> parameterNames() {
    return CustomizationTargetSetMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    // Array order has to match parameterNames, since positional consumers use these indexes.
    return new Object[]{customizationStereotypeInstance, targetSlot};
  }
  
  public CustomizationTargetSetMatch toImmutableMatch() {
    // Only a mutable match is copied. An immutable one returns itself because it cannot change.
    return isMutable() ? newMatch(customizationStereotypeInstance, targetSlot) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
    result.append("\"targetSlot\"=" + prettyPrintValue(targetSlot));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    // A null field adds 0 to the 31-based fold, keeping the hash in line with the null-aware
    // equals.
    final int prime = 31;
    int result = 1;
    
    result = prime * result + ((this.customizationStereotypeInstance == null) ? 0 : this.customizationStereotypeInstance.hashCode());
    result = prime * result + ((this.targetSlot == null) ? 0 : this.targetSlot.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {return true;}
    // Other IPatternMatch types are compared by query specification and by their ordered parameter
    // arrays.
    if (!(obj instanceof CustomizationTargetSetMatch )) { // this should be infrequent
    	if (obj == null) {return false;}
    	if (!(obj instanceof IPatternMatch)) {return false;}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!getQuerySpecification().equals(otherSig.specification())) {return false;}
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    // Mutability is not compared, so mutable and immutable copies with the same fields are equal.
    CustomizationTargetSetMatch other = (CustomizationTargetSetMatch) obj;
    if (this.customizationStereotypeInstance == null) {if (other.customizationStereotypeInstance != null) {return false;}}
    else if (!this.customizationStereotypeInstance.equals(other.customizationStereotypeInstance)) {return false;}
    if (this.targetSlot == null) {if (other.targetSlot != null) {return false;}}
    else if (!this.targetSlot.equals(other.targetSlot)) {return false;}
    return true;
  }
  
  /**
   * The checked ViatraQueryException is wrapped in IllegalStateException, so callers need no
   * checked handling.
   */
  public CustomizationTargetSetSpecification getQuerySpecification() {
    try {
		return CustomizationTargetSetSpecification.instance();
	} catch (ViatraQueryException e) {
    	throw new IllegalStateException (e);
    	// rethrow wrapped in a runtime exception
		
	}
    
  }
  
  /**
   * Returns an empty, mutable match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @return the empty match.
   */
  public static CustomizationTargetSetMatch newEmptyMatch() {
    // Both fields start as null, that is unbound, until the setters fill them.
    return new MutableCustomizationTargetSetMatch(null, null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
   * 
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
   * @return the new, mutable (partial) match object.
   */
  public static CustomizationTargetSetMatch newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
    return new MutableCustomizationTargetSetMatch(pCustomizationStereotypeInstance, pTargetSlot);
  }
  
  /**
   * Returns a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
   * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  public static CustomizationTargetSetMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
    // Either argument may be null, and that parameter is then left unbound when used as a filter.
    return new ImmutableCustomizationTargetSetMatch(pCustomizationStereotypeInstance, pTargetSlot);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return toImmutableMatch();
  }
  
  @Override
  public IQuerySpecification specification() {
    return getQuerySpecification();
  }
  
}
