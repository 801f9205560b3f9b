/*
 * Stand-in for VIATRA's IMatchProcessor: code run on matches. It is also a consumer of matches
 * (Consumer<Object>, so that raw implementations stay consistent), so it can be given wherever a
 * match consumer is taken, e.g. ViatraQueryMatcher.forEachMatch.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.function.Consumer;

public interface IMatchProcessor<Match extends IPatternMatch> extends Consumer<Object> {

	void process(Match match);

	@Override
	@SuppressWarnings("unchecked")
	default void accept(Object match) {
		process((Match) match);
	}
}
