/*
 * Turns one VIATRA query and one or more match processors into a single EVM rule that runs only
 * when a match of the query appears. Each processor is wrapped as a stateless job bound to the
 * CREATED activation state, and all jobs are packed into one matcher rule specification that is
 * built once in the constructor. Name, priority and an optional event filter are kept alongside;
 * the registry later reads the specification, priority and filter to put the rule into an
 * execution schema.
 */
package com.garratix.instaschema.autoquickfix;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.Jobs;
import org.eclipse.viatra.transformation.evm.specific.Rules;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.runtime.emf.rules.ITransformationRule;

public final class AutoQuickFixRule<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>>
		implements ITransformationRule<Match, Matcher> {

	private final String name;
	private final IQuerySpecification<Matcher> precondition;
	private final RuleSpecification<Match> ruleSpecification;

	private final EventFilter<? super Match> filter;
	private final Integer priority;

	AutoQuickFixRule(String name, IQuerySpecification<Matcher> precondition,
			List<IMatchProcessor<Match>> appearedJobs, ActivationLifeCycle lifeCycle,
			EventFilter<? super Match> filter, Integer priority) {
		super();
		this.name = name;
		this.priority = priority;

		// One job per processor, all on CREATED, so matches that disappear or change trigger
		// nothing.
		Set<Job<Match>> jobs = Sets.newHashSet();
		for (final IMatchProcessor<Match> action : appearedJobs) {
			jobs.add(Jobs.newStatelessJob(CRUDActivationStateEnum.CREATED, action));
		}

		this.precondition = precondition;
		// Built once, so getRuleSpecification always returns this same instance; the registry
		// relies on that to remove a rule and to set its priority.
		this.ruleSpecification = Rules.newMatcherRuleSpecification(this.precondition, lifeCycle, jobs, name);
		this.filter = filter;
		
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public RuleSpecification<Match> getRuleSpecification() {
		return ruleSpecification;
	}

	@Override
	public IQuerySpecification<Matcher> getPrecondition() {
		return this.precondition;
	}

	@Override
	public EventFilter<? super Match> getFilter() {
		// A null filter means none was set, so the specification's empty filter is returned.
		if (this.filter == null) {
			return this.ruleSpecification.createEmptyFilter();
		} else {
			return this.filter;
		}
	}

	/**
	 * Not part of the implemented interface; the registry passes it to the conflict resolver.
	 */
	public Integer getPriority() {
		return priority;
	}
}
