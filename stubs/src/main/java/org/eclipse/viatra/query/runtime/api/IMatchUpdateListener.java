/*
 * Stand-in for VIATRA's IMatchUpdateListener: told of each match of a matcher that appears or
 * disappears after a model change (see AdvancedViatraQueryEngine.addMatchUpdateListener).
 */
package org.eclipse.viatra.query.runtime.api;

public interface IMatchUpdateListener<Match extends IPatternMatch> {

	void notifyAppearance(Match match);

	void notifyDisappearance(Match match);
}
