/*
 * Stand-in for VIATRA's Job: a match processor bound to the event (CREATED, UPDATED, DELETED)
 * on which the execution schema runs it.
 */
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class Job<Match extends IPatternMatch> {

	private final CRUDActivationStateEnum state;
	private final IMatchProcessor<? super Match> processor;

	public Job(CRUDActivationStateEnum state, IMatchProcessor<? super Match> processor) {
		this.state = state;
		this.processor = processor;
	}

	public CRUDActivationStateEnum getActivationState() {
		return state;
	}

	public void execute(Match match) {
		processor.process(match);
	}
}
