package com.garratix.instaschema.autoquickfix;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;

/**
 * Collects actions, an optional filter and a priority for one query, then creates the rule and
 * queues it in the registry. Nothing runs until the registry's updateRegisteredRules is called.
 */
public class AutoQuickFixRuleBuilder<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> {
	
	private final AutoQuickFixRuleRegistry autoQuickFixRuleRegistry;
	private final IQuerySpecification<Matcher> precondition;
	private final String name;
	/**
	 * Priority defaults to 1 when priority() is never called.
	 */
	private Integer priority = 1;
	private EventFilter<? super Match> filter;
	private List<IMatchProcessor<Match>> appearedActions;
	
	AutoQuickFixRuleBuilder(AutoQuickFixRuleRegistry autoQuickFixRuleRegistry, IQuerySpecification<Matcher> precondition) {
		this.appearedActions = Lists.newArrayList();
		this.autoQuickFixRuleRegistry = autoQuickFixRuleRegistry;
		this.precondition = precondition;
		// The rule is named after the query's fully qualified name, so two rules built for the
		// same query share a name.
		this.name = precondition.getFullyQualifiedName();
	}

	/**
	 * Sets the priority of this rule
	 * 
	 * @param priority
	 * @return the builder
	 */
	public AutoQuickFixRuleBuilder<Match, Matcher> priority(Integer priority) {
		this.priority = priority;
		return this;
	}

	/**
	 * Role this action executes when the pattern has an appeared match
	 * 
	 * @param action
	 * @return the builder
	 */
	public AutoQuickFixRuleBuilder<Match, Matcher> action(IMatchProcessor<Match> action) {
		this.appearedActions.add(action);
		return this;
	}
	
	/**
	 * Sets the event filter of the rule. Only one filter can be set.
	 * 
	 * @param filter
	 * @return the builder
	 */
	public AutoQuickFixRuleBuilder<Match, Matcher> filter(EventFilter<? super Match> filter){
		// A second call fails even if the first one passed null, because the check only looks at
		// the stored field.
		Preconditions.checkState(this.filter == null, "Filter was already set previously.");
		this.filter = filter;
		return this;
	}
	
	/**
	 * Registers the built rule to the {@link AutoQuickFixRuleRegistry}.
	 * 
	 * @return the built rule.
	 */
	public AutoQuickFixRule<Match, Matcher> buildAndRegister() {
		// A rule without actions would never do anything, so building one is rejected.
		Preconditions.checkState(!this.appearedActions.isEmpty(), "The rule has no actions added.");

		// Default lifecycle with both boolean flags false.
		ActivationLifeCycle lifeCycle = Lifecycles.getDefault(false, false);

		AutoQuickFixRule<Match, Matcher> rule = new AutoQuickFixRule<Match, Matcher>(name, this.precondition,
				this.appearedActions, lifeCycle, filter, priority);
		
		// Only queued here; the rule is not active in the schema until updateRegisteredRules runs.
		this.autoQuickFixRuleRegistry.addedRules.add(rule);
		return rule;
	}
}
