/*
 * Stand-in for VIATRA's Rules: makes the rule specification of a query-based rule.
 */
package org.eclipse.viatra.transformation.evm.specific;

import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;

public final class Rules {

	private Rules() {
	}

	public static <Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> RuleSpecification<Match> newMatcherRuleSpecification(
			IQuerySpecification<Matcher> precondition, ActivationLifeCycle lifeCycle, Set<Job<Match>> jobs, String name) {
		return new RuleSpecification<Match>(precondition, lifeCycle, jobs, name);
	}
}
