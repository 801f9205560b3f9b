/*
 * Stand-in for VIATRA's Jobs: makes a job that runs a match processor on one event.
 */
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public final class Jobs {

	private Jobs() {
	}

	public static <Match extends IPatternMatch> Job<Match> newStatelessJob(CRUDActivationStateEnum state, IMatchProcessor<Match> processor) {
		return new Job<Match>(state, processor);
	}
}
