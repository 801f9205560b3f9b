package com.garratix.instaschema.matches;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.MissingTargetStereotypeQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.MissingTargetStereotype pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see MissingTargetStereotypeQuerySpecification
 * 
 */
public abstract class MissingTargetStereotypeMatch extends BasePatternMatch {
	/**
	 * Single pattern parameter; null means unbound.
	 */
	private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fCustomization;
	
	/**
	 * Holds one name, matching the single-entry array from toArray.
	 */
	private static List<String> parameterNames = makeImmutableList("customization");
	
	MissingTargetStereotypeMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
		this.fCustomization = pCustomization;
	}
	
	@Override
	public Object get(final String parameterName) {
		// Any other name yields null, the same value as an unbound parameter.
		if ("customization".equals(parameterName)) return this.fCustomization;
		return null;
	}
	
	public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCustomization() {
		return this.fCustomization;
	}
	
	@Override
	public boolean set(final String parameterName, final Object newValue) {
		// Writes to an immutable match always throw; an unrecognized name on a mutable one returns
		// false and changes nothing.
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		if ("customization".equals(parameterName) ) {
			this.fCustomization = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
			return true;
		}
		return false;
	}
	
	public void setCustomization(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		this.fCustomization = pCustomization;
	}
	
	@Override
	public String patternName() {
		return "com.garratix.instaschema.queries.MissingTargetStereotype";
	}
	
	@Override
	public List<String> parameterNames() {
		return MissingTargetStereotypeMatch.parameterNames;
	}
	
	@Override
	public Object[] toArray() {
		return new Object[]{fCustomization};
	}
	
	public MissingTargetStereotypeMatch immutableCopy() {
		// Copies only a mutable match; an immutable one is returned unchanged.
		return isMutable() ? newMatch(fCustomization) : this;
	}
	
	@Override
	public String prettyPrint() {
		StringBuilder result = new StringBuilder();
		result.append("\"customization\"=" + prettyPrintValue(fCustomization) + "");
		
		return result.toString();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With one field the hash is 31 + the field's hash, or 31 when the field is null.
		result = prime * result + ((this.fCustomization == null) ? 0 : this.fCustomization.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		// A match of another class is equal when it has the same query specification and equal
		// values in each position.
		if (!(obj instanceof MissingTargetStereotypeMatch)) { // this should be infrequent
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
		MissingTargetStereotypeMatch other = (MissingTargetStereotypeMatch) obj;
		if (fCustomization == null) {if (other.fCustomization != null) return false;}
		 else if (!fCustomization.equals(other.fCustomization)) return false;
		return true;
	}
	
	public MissingTargetStereotypeQuerySpecification querySpecification() {
		try {
			// The checked exception is wrapped in an IllegalStateException so callers do not have
			// to handle it.
			return MissingTargetStereotypeQuerySpecification.instance();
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
	public static MissingTargetStereotypeMatch newEmptyMatch() {
		// The empty match and newMutableMatch both build ClassMatch2, while newMatch builds
		// ClassMatch.
		return new MutableMissingTargetStereotypeMatch(null);
	}
	
	/**
	 * Returns a (partial) match.
	 * This can be used e.g. to call the matcher with a partial match.
	 * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
	 * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
	 * @return the (partial) match object.
	 * 
	 */
	public static MissingTargetStereotypeMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
		return new ImmutableMissingTargetStereotypeMatch(pCustomization);
	}
	
	/**
	 * Returns a mutable (partial) match.
	 * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
	 * 
	 * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
	 * @return the new, mutable (partial) match object.
	 * 
	 */
	public static MissingTargetStereotypeMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
		return new MutableMissingTargetStereotypeMatch(pCustomization);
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
