package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

import com.garratix.instaschema.matchers.StereotypeCustomizationQuerySpecification;

/**
 * Pattern-specific match representation of the com.garratix.instaschema.queries.stereotypeCustomization pattern.
 * 
 * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
 * Each instance is a (possibly partial) substitution of pattern parameters,
 * usable to represent a match of the pattern in the result of a query,
 * or to specify the bound (fixed) input parameters when issuing a query.
 * 
 * @see StereotypeCustomizationQuerySpecification
 * 
 */
public abstract class StereotypeCustomizationMatch extends BasePatternMatch {
	/**
	 * Null in any of these fields means the parameter is unbound.
	 */
	private Stereotype fDomainStereotype;
	private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fCustomization;
	private InstanceSpecification fCustomizationStereotypeInstance;
	
	/**
	 * Order of the names must match toArray and the pattern's parameter order, since the engine
	 * pairs them by position.
	 */
	private static List<String> parameterNames = makeImmutableList("domainStereotype", "customization", "customizationStereotypeInstance");
	
	StereotypeCustomizationMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
		this.fDomainStereotype = pDomainStereotype;
		this.fCustomization = pCustomization;
		this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
	}
	
	@Override
	public Object get(final String parameterName) {
		// Unknown parameter names yield null, the same value as an unbound parameter.
		if ("domainStereotype".equals(parameterName)) return this.fDomainStereotype;
		if ("customization".equals(parameterName)) return this.fCustomization;
		if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
		return null;
	}
	
	public Stereotype getDomainStereotype() {
		return this.fDomainStereotype;
	}
	
	public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCustomization() {
		return this.fCustomization;
	}
	
	public InstanceSpecification getCustomizationStereotypeInstance() {
		return this.fCustomizationStereotypeInstance;
	}
	
	@Override
	public boolean set(final String parameterName, final Object newValue) {
		// Immutable matches refuse every write, including writes to unknown names; for mutable
		// ones an unknown name returns false without a change.
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		if ("domainStereotype".equals(parameterName) ) {
			this.fDomainStereotype = (Stereotype) newValue;
			return true;
		}
		if ("customization".equals(parameterName) ) {
			this.fCustomization = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
			return true;
		}
		if ("customizationStereotypeInstance".equals(parameterName) ) {
			this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
			return true;
		}
		return false;
	}
	
	public void setDomainStereotype(final Stereotype pDomainStereotype) {
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		this.fDomainStereotype = pDomainStereotype;
	}
	
	public void setCustomization(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		this.fCustomization = pCustomization;
	}
	
	public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
		if (!isMutable()) throw new java.lang.UnsupportedOperationException();
		this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
	}
	
	@Override
	public String patternName() {
		return "com.garratix.instaschema.queries.stereotypeCustomization";
	}
	
	@Override
	public List<String> parameterNames() {
		return StereotypeCustomizationMatch.parameterNames;
	}
	
	@Override
	public Object[] toArray() {
		// The order here is domainStereotype, customization, customizationStereotypeInstance and
		// must match parameterNames and the matcher's indices.
		return new Object[]{fDomainStereotype, fCustomization, fCustomizationStereotypeInstance};
	}
	
	public StereotypeCustomizationMatch immutableCopy() {
		// An immutable match is returned as is; only a mutable one is copied, so callers may hold
		// the result without it changing.
		return isMutable() ? newImmutable(fDomainStereotype, fCustomization, fCustomizationStereotypeInstance) : this;
	}
	
	@Override
	public String prettyPrint() {
		StringBuilder result = new StringBuilder();
		result.append("\"domainStereotype\"=" + prettyPrintValue(fDomainStereotype) + ", ");
		
		result.append("\"customization\"=" + prettyPrintValue(fCustomization) + ", ");
		
		result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance));
		
		return result.toString();
	}
	
	@Override
	public int hashCode() {
		// Combines the three fields in order with the usual multiplier 31; an unbound field
		// contributes 0, so a match with all fields null hashes to 29791 (1 * 31 * 31 * 31).
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.fDomainStereotype == null) ? 0 : this.fDomainStereotype.hashCode());
		result = prime * result + ((this.fCustomization == null) ? 0 : this.fCustomization.hashCode());
		result = prime * result + ((this.fCustomizationStereotypeInstance == null) ? 0 : this.fCustomizationStereotypeInstance.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		// A match of another class still equals this one when it belongs to the same query
		// specification and holds equal values in the same positions.
		if (!(obj instanceof StereotypeCustomizationMatch)) { // this should be infrequent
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
		// Within this class, equality is per field and ignores mutability, so a mutable and an
		// immutable match with equal fields are equal.
		StereotypeCustomizationMatch other = (StereotypeCustomizationMatch) obj;
		if (fDomainStereotype == null) {if (other.fDomainStereotype != null) return false;}
		 else if (!fDomainStereotype.equals(other.fDomainStereotype)) return false;
		if (fCustomization == null) {if (other.fCustomization != null) return false;}
		 else if (!fCustomization.equals(other.fCustomization)) return false;
		if (fCustomizationStereotypeInstance == null) {if (other.fCustomizationStereotypeInstance != null) return false;}
		 else if (!fCustomizationStereotypeInstance.equals(other.fCustomizationStereotypeInstance)) return false;
		return true;
	}
	
	public StereotypeCustomizationQuerySpecification querySpecification() {
		try {
			// The checked ViatraQueryException is rethrown unchecked, so callers see an
			// IllegalStateException if the specification cannot be obtained.
			return StereotypeCustomizationQuerySpecification.getInstance();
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
	public static StereotypeCustomizationMatch newEmptyMatch() {
		// All parameters start unbound.
		return new MutableStereotypeInstanceMatch(null, null, null);
	}
	
	/**
	 * Returns a mutable (partial) match.
	 * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
	 * 
	 * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
	 * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
	 * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
	 * @return the new, mutable (partial) match object.
	 * 
	 */
	public static StereotypeCustomizationMatch newMutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
		return new MutableStereotypeInstanceMatch(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
	}
	
	/**
	 * Returns a new (partial) match.
	 * This can be used e.g. to call the matcher with a partial match.
	 * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
	 * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
	 * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
	 * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
	 * @return the (partial) match object.
	 * 
	 */
	public static StereotypeCustomizationMatch newImmutable(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
		return new ImmutableStereotypeCustomizationMatch(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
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
