/*
 * Stand-in for VIATRA's RuleSpecification: a rule as the execution schema runs it -- the
 * precondition query, the activation life cycle, the jobs per event and a name.
 */
package org.eclipse.viatra.transformation.evm.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class RuleSpecification<Match extends IPatternMatch> {

	private final IQuerySpecification<?> precondition;
	private final ActivationLifeCycle lifeCycle;
	private final List<Job<Match>> jobs;
	private final String name;

	public RuleSpecification(IQuerySpecification<?> precondition, ActivationLifeCycle lifeCycle,
			Collection<? extends Job<Match>> jobs, String name) {
		this.precondition = precondition;
		this.lifeCycle = lifeCycle;
		this.jobs = new ArrayList<Job<Match>>(jobs);
		this.name = name;
	}

	public IQuerySpecification<?> getPrecondition() {
		return precondition;
	}

	public ActivationLifeCycle getLifeCycle() {
		return lifeCycle;
	}

	public String getName() {
		return name;
	}

	/** The jobs to run for an activation in the given state, in the order they were given. */
	public List<Job<Match>> getJobs(CRUDActivationStateEnum state) {
		List<Job<Match>> result = new ArrayList<Job<Match>>();
		for (Job<Match> job : jobs) {
			if (job.getActivationState() == state) {
				result.add(job);
			}
		}
		return result;
	}

	/** A filter that lets every match through. */
	public EventFilter<? super Match> createEmptyFilter() {
		return match -> true;
	}

	@Override
	public String toString() {
		return "RuleSpecification(" + name + ")";
	}
}
