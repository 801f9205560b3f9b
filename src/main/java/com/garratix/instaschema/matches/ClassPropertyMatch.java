/*
 * Holds one match of the pattern pairing a UML Class with a Property, in the form VIATRA expects
 * of a pattern match. The two values can be read by name through get, by typed getters, or by
 * position through toArray, whose order follows the parameter name list. Mutability is decided by
 * the concrete subclasses: every setter checks isMutable first, and immutableCopy turns a mutable
 * match into a fixed snapshot. Equality and hashing depend only on the two values, never on
 * whether the match is mutable.
 */
package com.garratix.instaschema.matches;

import com.garratix.instaschema.matchers.AttributesOfClassQuerySpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;

public abstract class ClassPropertyMatch extends BasePatternMatch {
	private Class umlClass;
	
	private Property property;
	
	/**
	 * The order here must stay the same as in toArray and in the matcher's tuple indices; get and
	 * set recognise only these two names.
	 */
	private static List<String> PARAMETER_NAMES = makeImmutableList("class", "property");
	
	
	ClassPropertyMatch(final Class pUmlClass, final Property pProperty) {
		this.umlClass = pUmlClass;
		this.property = pProperty;
	}
	
	@Override
	public Object get(final String parameterName) {
		// Any other name yields null, which looks the same as a parameter that was never set.
		if ("class".equals(parameterName)) return this.umlClass;
		if ("property".equals(parameterName)) return this.property;
		return null;
	}
	
	public Class getUmlClass() {
		return this.umlClass;
	}
	
	public Property getProperty() {
		return this.property;
	}
	
	@Override
	public boolean set(final String parameterName, final Object newValue) {
		// The mutability check comes before the name check, so an immutable match throws even for
		// an unknown name; a value of the wrong type fails with ClassCastException.
		if (!isMutable()) throw new UnsupportedOperationException();
		if ("class".equals(parameterName) ) {
		    this.umlClass = (Class) newValue;
		    return true;
		}
		if ("property".equals(parameterName) ) {
		    this.property = (Property) newValue;
		    return true;
		}
		// False means the name was not recognised and nothing was changed.
		return false;
	}
	
	public void setUmlClass(final Class pUmlClass) {
		if (!isMutable()) throw new UnsupportedOperationException();
		this.umlClass = pUmlClass;
	}
	
	public void setProperty(final Property pProperty) {
		if (!isMutable()) throw new UnsupportedOperationException();
		this.property = pProperty;
	}
	
	@Override
	public String patternName() {
		return "com.garratix.instaschema.queries.getAttributesOfClass";
	}
	
	@Override
	public List<String> parameterNames() {
		return PARAMETER_NAMES;
	}
	
	@Override
	public Object[] toArray() {
		return new Object[]{umlClass, property};
	}
	
	public ClassPropertyMatch immutableCopy() {
		// An immutable match is returned as is; a mutable one is copied, so later setter calls on
		// it do not reach the copy.
		return isMutable() ? newImmutableMatch(umlClass, property) : this;
	}
	
	@Override
	public String prettyPrint() {
		StringBuilder result = new StringBuilder();
		result.append("\"class\"=" + prettyPrintValue(umlClass) + ", ");
		result.append("\"property\"=" + prettyPrintValue(property));
		return result.toString();
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
		result = PRIME * result + ((umlClass == null) ? 0 : umlClass.hashCode());
		result = PRIME * result + ((property == null) ? 0 : property.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		// Matches of other classes count as equal when they share the query specification and hold
		// equal values in the same positions; mutability is not compared on either path.
		if (!(obj instanceof ClassPropertyMatch)) {
			// other match implementations are compared by specification and values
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
		ClassPropertyMatch other = (ClassPropertyMatch) obj;
		if (umlClass == null) {
			if (other.umlClass != null)
				return false;
		} else if (!umlClass.equals(other.umlClass))
			return false;
		if (property == null) {
			if (other.property != null)
				return false;
		} else if (!property.equals(other.property))
			return false;
		return true;
	}
	
	public AttributesOfClassQuerySpecification querySpecification() {
		try {
			return AttributesOfClassQuerySpecification.getInstance();
		} catch (ViatraQueryException ex) {
			// Rethrows unchecked, so specification and equals never have to declare the checked
			// exception.
			throw new IllegalStateException(ex);
		}
	}
	
	public static ClassPropertyMatch newEmptyMutableMatch() {
		// Both values start null and are filled in later through the setters.
		return new MutableClassPropertyMatch(null, null);
	}
	
	public static ClassPropertyMatch newMutableMatch(final Class pUmlClass, final Property pProperty) {
		return new MutableClassPropertyMatch(pUmlClass, pProperty);
	}
	
	public static ClassPropertyMatch newImmutableMatch(final Class pUmlClass, final Property pProperty) {
		return new ImmutableClassPropertyMatch(pUmlClass, pProperty);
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
