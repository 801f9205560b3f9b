/*
 * Stand-in for VIATRA's EventDrivenTransformationRule: a rule made by the event-driven rule
 * builder; holds its rule specification (precondition, life cycle, jobs per event) and filter.
 */
package org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.runtime.emf.rules.ITransformationRule;

public class EventDrivenTransformationRule<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>>
		implements ITransformationRule<Match, Matcher> {

	private final String name;
	private final IQuerySpecification<Matcher> precondition;
	private final RuleSpecification<Match> ruleSpecification;
	private final EventFilter<? super Match> filter;

	EventDrivenTransformationRule(String name, IQuerySpecification<Matcher> precondition,
			RuleSpecification<Match> ruleSpecification, EventFilter<? super Match> filter) {
		this.name = name;
		this.precondition = precondition;
		this.ruleSpecification = ruleSpecification;
		this.filter = filter;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public RuleSpecification<Match> getRuleSpecification() {
		return ruleSpecification;
	}

	@Override
	public IQuerySpecification<Matcher> getPrecondition() {
		return precondition;
	}

	@Override
	public EventFilter<? super Match> getFilter() {
		return filter;
	}
}
