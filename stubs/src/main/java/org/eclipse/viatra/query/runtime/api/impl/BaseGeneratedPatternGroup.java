/*
 * Stand-in for VIATRA's BaseGeneratedPatternGroup: base of the generated pattern groups, which add
 * their specifications to querySpecifications; prepare(engine) creates their matchers.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQueryGroup;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public abstract class BaseGeneratedPatternGroup implements IQueryGroup {
	protected final Set<IQuerySpecification<?>> querySpecifications = new LinkedHashSet<>();

	protected BaseGeneratedPatternGroup() {
	}

	@Override
	public Set<IQuerySpecification<?>> getSpecifications() {
		return querySpecifications;
	}
}
