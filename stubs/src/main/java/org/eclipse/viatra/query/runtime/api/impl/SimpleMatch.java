/*
 * Stand-in part of VIATRA's query API: the match class used where a specification or matcher
 * does not make its own (an array of values).
 */
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

class SimpleMatch extends BasePatternMatch {
	private final IQuerySpecification<?> specification;
	private final Object[] values;
	private final boolean mutable;

	SimpleMatch(IQuerySpecification<?> specification, Object[] values, boolean mutable) {
		this.specification = specification;
		this.values = values.clone();
		this.mutable = mutable;
	}

	@Override
	public IQuerySpecification<?> specification() {
		return specification;
	}

	@Override
	public String patternName() {
		return specification.getFullyQualifiedName();
	}

	@Override
	public Object[] toArray() {
		return values.clone();
	}

	@Override
	public boolean set(String parameterName, Object newValue) {
		if (!mutable) throw new UnsupportedOperationException("This match cannot be changed");
		int position = parameterNames().indexOf(parameterName);
		if (position < 0) return false;
		values[position] = newValue;
		return true;
	}

	@Override
	public boolean isMutable() {
		return mutable;
	}

	@Override
	public IPatternMatch toImmutable() {
		return mutable ? new SimpleMatch(specification, values, false) : this;
	}
}
