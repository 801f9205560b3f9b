/*
 * Stand-in for VIATRA's GenericQueryGroup: a query group made of the given specifications.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the specifications once each, in argument order, in an unmodifiable set.
 */
public class GenericQueryGroup implements IQueryGroup {
	private final Set<IQuerySpecification<?>> specifications;

	private GenericQueryGroup(Set<IQuerySpecification<?>> specifications) {
		this.specifications = Collections.unmodifiableSet(new LinkedHashSet<>(specifications));
	}

	public static IQueryGroup of(IQuerySpecification<?>... specifications) {
		return new GenericQueryGroup(new LinkedHashSet<>(Arrays.asList(specifications)));
	}

	@Override
	public Set<IQuerySpecification<?>> getSpecifications() {
		return specifications;
	}
}
