/*
 * Stand-in for VIATRA's ViatraQueryMatcher: the matches of one pattern in one engine's model.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.Collection;
import java.util.function.Consumer;

public interface ViatraQueryMatcher<Match extends IPatternMatch> {

	Collection<Match> getAllMatches();

	void forEachMatch(Consumer<? super Match> processor);

	IQuerySpecification<?> getSpecification();
}
