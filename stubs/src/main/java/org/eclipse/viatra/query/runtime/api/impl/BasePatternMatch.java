/*
 * Stand-in for VIATRA's BasePatternMatch: base of match classes. Two matches are equal when they
 * are of the same pattern (by fully qualified name) and have equal values. Parameter lookup by
 * name, pattern name and parameter names default to the specification's.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Every accessor is derived from specification() and toArray(). Equality and hash use the fully
 * qualified pattern name plus the values array, so matches of different classes of one pattern can
 * be equal. set always throws and isMutable is false, so toImmutable returns this unless a
 * subclass reports itself mutable.
 */
public abstract class BasePatternMatch implements IPatternMatch {

	protected BasePatternMatch() {
	}

	protected static List<String> makeImmutableList(String... strings) {
		return Collections.unmodifiableList(Arrays.asList(strings));
	}

	/** A readable form of a value: an EObject by its name attribute if it has one. */
	public static String prettyPrintValue(Object o) {
		if (o == null) return "(null)";
		if (o instanceof EObject) {
			EObject eObject = (EObject) o;
			EStructuralFeature nameFeature = eObject.eClass().getEStructuralFeature("name");
			if (nameFeature != null) {
				Object name = eObject.eGet(nameFeature);
				if (name != null) return name.toString();
			}
		}
		return o.toString();
	}

	@Override
	public abstract IQuerySpecification<?> specification();

	@Override
	public abstract Object[] toArray();

	@Override
	public String patternName() {
		return specification().getFullyQualifiedName();
	}

	@Override
	public List<String> parameterNames() {
		return specification().getParameterNames();
	}

	@Override
	public Object get(String parameterName) {
		int position = parameterNames().indexOf(parameterName);
		return position < 0 ? null : toArray()[position];
	}

	@Override
	public Object get(int position) {
		return toArray()[position];
	}

	@Override
	public boolean set(String parameterName, Object newValue) {
		throw new UnsupportedOperationException("This match cannot be changed");
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public IPatternMatch toImmutable() {
		return isMutable() ? new SimpleMatch(specification(), toArray(), false) : this;
	}

	@Override
	public String prettyPrint() {
		StringBuilder result = new StringBuilder();
		List<String> names = parameterNames();
		Object[] values = toArray();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) result.append(", ");
			result.append('"').append(i < names.size() ? names.get(i) : "#" + i).append("\"=").append(prettyPrintValue(values[i]));
		}
		return result.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof IPatternMatch)) return false;
		IPatternMatch other = (IPatternMatch) obj;
		return patternName().equals(other.patternName()) && Arrays.equals(toArray(), other.toArray());
	}

	@Override
	public int hashCode() {
		return patternName().hashCode() * 31 + Arrays.hashCode(toArray());
	}

	@Override
	public String toString() {
		return "Match<" + patternName() + ">{" + prettyPrint() + "}";
	}
}
