/*
 * Stand-in for VIATRA's EventDrivenTransformationRuleFactory: creates builders of event-driven
 * rules. A builder collects a name, a precondition query, actions per event (CREATED, UPDATED,
 * DELETED) and a life cycle (default: updates and disappearance enabled), and builds the rule.
 * An action for an event the life cycle never produces is refused with
 * InconsistentEventSemanticsException.
 */
package org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.InconsistentEventSemanticsException;

public class EventDrivenTransformationRuleFactory {

	public EventDrivenTransformationRuleFactory() {
	}

	public <Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> EventDrivenTransformationRuleBuilder<Match, Matcher> createRule() {
		return new EventDrivenTransformationRuleBuilder<Match, Matcher>();
	}

	public class EventDrivenTransformationRuleBuilder<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> {

		private String name = "";
		private IQuerySpecification<Matcher> precondition;
		private ActivationLifeCycle lifeCycle;
		private final List<Job<Match>> jobs = new ArrayList<Job<Match>>();

		public EventDrivenTransformationRuleBuilder() {
		}

		public EventDrivenTransformationRuleBuilder<Match, Matcher> name(String name) {
			this.name = name;
			return this;
		}

		public EventDrivenTransformationRuleBuilder<Match, Matcher> precondition(IQuerySpecification<Matcher> precondition) {
			this.precondition = precondition;
			return this;
		}

		public EventDrivenTransformationRuleBuilder<Match, Matcher> action(CRUDActivationStateEnum state, IMatchProcessor<Match> action) {
			if (lifeCycle != null && !lifeCycle.allows(state)) {
				throw new InconsistentEventSemanticsException("The life cycle of rule " + name + " never produces " + state);
			}
			jobs.add(new Job<Match>(state, action));
			return this;
		}

		public EventDrivenTransformationRuleBuilder<Match, Matcher> addLifeCycle(ActivationLifeCycle lifeCycle) {
			for (Job<Match> job : jobs) {
				if (!lifeCycle.allows(job.getActivationState())) {
					throw new InconsistentEventSemanticsException("The life cycle of rule " + name + " never produces " + job.getActivationState());
				}
			}
			this.lifeCycle = lifeCycle;
			return this;
		}

		public EventDrivenTransformationRule<Match, Matcher> build() {
			if (precondition == null) {
				throw new IllegalStateException("Rule " + name + " has no precondition");
			}
			ActivationLifeCycle usedLifeCycle = lifeCycle == null ? Lifecycles.getDefault(true, true) : lifeCycle;
			RuleSpecification<Match> specification = new RuleSpecification<Match>(precondition, usedLifeCycle,
					new LinkedHashSet<Job<Match>>(jobs), name);
			return new EventDrivenTransformationRule<Match, Matcher>(name, precondition, specification,
					specification.createEmptyFilter());
		}
	}
}
