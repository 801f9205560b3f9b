package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.MistypedTargetStereotypeQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MistypedTargetStereotype pattern,
 * to be used in conjunction with {@link MistypedTargetStereotypeMatcher}.
 * 
 * <p>Fields correspond to the parameters of the pattern.
 * 
 * @see MistypedTargetStereotypeMatcher
 * 
 */
@SuppressWarnings("all")
public abstract class MistypedTargetStereotypeMatch extends BasePatternMatch {
  /**
   * Parameter value. It can be null, which means unbound in a partial match, and it is changed
   * only when isMutable() is true.
   */
  private Class customization;
  
  /**
   * Shared immutable list. Its order must match toArray and the matcher's POSITION constants.
   */
  private static List<String> parameterNames = makeImmutableList("customization");
  
  MistypedTargetStereotypeMatch(final Class pCustomization) {
    this.customization = pCustomization;
  }
  
  @Override
  public Object get(final String parameterName) {
    // Any name other than "customization" gives null, the same result as an unbound parameter.
    if ("customization".equals(parameterName)) return this.customization;
    return null;
  }
  
  public Class getCustomization() {
    return this.customization;
  }
  
  @Override
  public boolean set(final String parameterName, final Object newValue) {
    // Immutable matches reject every write, even to an unknown parameter name, before the name is
    // checked.
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    if ("customization".equals(parameterName) ) {
    	// The value is cast to Class, so a value of another type throws ClassCastException and
    	// leaves the field unchanged.
    	this.customization = (Class) newValue;
    	return true;
    }
    // Returns false for unknown names so callers can tell that nothing was written.
    return false;
  }
  
  public void setCustomization(final Class pCustomization) {
    if (!isMutable()) throw new java.lang.UnsupportedOperationException();
    this.customization = pCustomization;
  }
  
  @Override
  public String patternName() {
    return "com.garratix.instaschema.queries.MistypedTargetStereotype";
  }
  
  @Override
  public List<String> parameterNames() {
    return MistypedTargetStereotypeMatch.parameterNames;
  }
  
  @Override
  public Object[] toArray() {
    return new Object[]{customization};
  }
  
  public MistypedTargetStereotypeMatch copyAsImmutable() {
    // An immutable match returns itself. A mutable one is copied so later edits do not reach the
    // copy.
    return isMutable() ? createImmutableMatch(customization) : this;
  }
  
  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    result.append("\"customization\"=" + prettyPrintValue(customization));
    return result.toString();
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hash built with 31 that uses 0 for null. For one field it comes to 31 + h, so two null
    // matches hash to 31, which keeps it consistent with equals.
    result = prime * result + ((this.customization == null) ? 0 : this.customization.hashCode());
    return result;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
    	return true;
    // Another IPatternMatch type counts as equal when it has the same query specification and its
    // values, compared element by element, are the same.
    if (!(obj instanceof MistypedTargetStereotypeMatch)) {
    	if (obj == null) {
    		return false;
    	}
    	if (!(obj instanceof IPatternMatch)) {
    		return false;
    	}
    	IPatternMatch otherSig  = (IPatternMatch) obj;
    	if (!querySpecification().equals(otherSig.specification()))
    		return false;
    	return Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    MistypedTargetStereotypeMatch other = (MistypedTargetStereotypeMatch) obj;
    // Matches of this type are compared field by field. Mutability is left out, so a mutable and
    // an immutable match with the same value are equal.
    if (customization == null) {if (other.customization != null) return false;}
    else if (!customization.equals(other.customization)) return false;
    return true;
  }
  
  public MistypedTargetStereotypeQuerySpecification querySpecification() {
    try {
    	return MistypedTargetStereotypeQuerySpecification.instance();
    } catch (ViatraQueryException ex) {
     	// Turns the checked exception into an unchecked one so callers do not have to handle it.
     	throw new IllegalStateException (ex);
    }
  }
  
  /**
   * Returns a new, empty (partial) match.
   * 					This can be used e.g. to call the matcher with a partial match.
   * 					<p>The returned match will be mutable.
   * @return the new, empty (partial) match object.
   * 					
   */
  public static MistypedTargetStereotypeMatch newEmpty() {
    // Every parameter starts out null and unbound, so a lookup with this match matches any value.
    return new MutableMistypedTargetStereotypeMatch(null);
  }
  
  /**
   * Returns a mutable (partial) match.
   * 					Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the new, mutable (partial) match object.
   * 					
   */
  public static MistypedTargetStereotypeMatch createMutableMatch(final Class pCustomization) {
    return new MutableMistypedTargetStereotypeMatch(pCustomization);
  }
  
  /**
   * Returns a new immutable match with the given parameters.
   * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
   * @return the new match object with the given parameter values.
   * 					
   */
  public static MistypedTargetStereotypeMatch createImmutableMatch(final Class pCustomization) {
    return new ImmutableMistypedTargetStereotypeMatch(pCustomization);
  }
  
  @Override
  public IPatternMatch toImmutable() {
    return copyAsImmutable();
  }
  
  @Override
  public IQuerySpecification specification() {
    return querySpecification();
  }
}
