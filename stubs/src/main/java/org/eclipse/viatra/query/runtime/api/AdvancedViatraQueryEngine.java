/*
 * Stand-in for VIATRA's AdvancedViatraQueryEngine: a query engine over an EMFScope that follows
 * the model. After each model change (EMF notification; rounds are put off while
 * EMFScope.extractUnderlyingEMFIndex(engine).coalesceTraversals runs, and a change made by a listener
 * during a round only makes another round) it evaluates the patterns again, tells each match update
 * listener which matches appeared and disappeared, then tells the update-complete listeners (a
 * stand-in extra) which model objects changed. A listener's exception is printed and does not stop
 * the round.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.impl.QueryEngineImpl;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.eclipse.viatra.query.runtime.matchers.backend.QueryEvaluationHint;

public abstract class AdvancedViatraQueryEngine extends ViatraQueryEngine {

	public static AdvancedViatraQueryEngine createUnmanagedEngine(EMFScope scope) {
		return new QueryEngineImpl(scope);
	}

	/**
	 * Tells the listener of the matcher's matches that appear and disappear from now on; with
	 * fireNow, the current matches are told as appearing first.
	 */
	public abstract <Match extends IPatternMatch> void addMatchUpdateListener(ViatraQueryMatcher<Match> matcher,
			IMatchUpdateListener<? super Match> listener, boolean fireNow);

	public abstract <Match extends IPatternMatch> void removeMatchUpdateListener(ViatraQueryMatcher<Match> matcher,
			IMatchUpdateListener<? super Match> listener);

	/** Creates the matchers of the group's patterns. */
	public abstract void prepareGroup(IQueryGroup queryGroup, QueryEvaluationHint optionalEvaluationHints);

	/**
	 * Stand-in extra: called after each evaluation round, once all match update listeners were told,
	 * with the model objects (notifiers) that changed in that round.
	 */
	public abstract void addUpdateCompleteListener(Consumer<Set<Object>> listener);

	public abstract void removeUpdateCompleteListener(Consumer<Set<Object>> listener);

	/** Stops following the model and drops the matchers and listeners. */
	public abstract void dispose();
}
