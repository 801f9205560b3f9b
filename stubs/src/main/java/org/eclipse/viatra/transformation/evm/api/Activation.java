/*
 * Stand-in for VIATRA's Activation: one pending firing of a rule -- the rule, the precondition
 * match and the event (CREATED, UPDATED, DELETED). Conflict resolvers order these.
 */
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public final class Activation<Match extends IPatternMatch> {

	private final RuleSpecification<Match> rule;
	private final Match match;
	private final CRUDActivationStateEnum state;

	Activation(RuleSpecification<Match> rule, Match match, CRUDActivationStateEnum state) {
		this.rule = rule;
		this.match = match;
		this.state = state;
	}

	public RuleSpecification<Match> getRuleSpecification() {
		return rule;
	}

	public Match getAtom() {
		return match;
	}

	public CRUDActivationStateEnum getState() {
		return state;
	}

	@Override
	public String toString() {
		return state + " of " + rule.getName() + " on " + match;
	}
}
