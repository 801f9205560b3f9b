/*
 * Stand-in for VIATRA's IQueryGroup: a set of query specifications that can be prepared together
 * on an engine (their matchers are created).
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.Set;

public interface IQueryGroup {

	Set<IQuerySpecification<?>> getSpecifications();

	default void prepare(ViatraQueryEngine engine) {
		for (IQuerySpecification<?> specification : getSpecifications()) {
			engine.getMatcher(specification);
		}
	}
}
