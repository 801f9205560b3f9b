/*
 * Stand-in for VIATRA's NegativePatternCall (neg find): the called pattern has no match with the
 * values of the tuple's variables that are used elsewhere in the body; the others are free.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class NegativePatternCall extends PConstraint {
	private final PVariable[] tuple;
	private final PQuery query;

	public NegativePatternCall(PBody body, Tuple actualParametersTuple, PQuery query) {
		super(body, variablesOf(actualParametersTuple));
		this.tuple = variablesOf(actualParametersTuple);
		this.query = query;
	}

	public PVariable[] getActualParametersTuple() {
		return tuple.clone();
	}

	public PQuery getReferredQuery() {
		return query;
	}
}
