/*
 * Stand-in for VIATRA's PositivePatternCall: the variables of the tuple form a match of the called
 * pattern.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class PositivePatternCall extends PConstraint {
	private final PVariable[] tuple;
	private final PQuery query;

	public PositivePatternCall(PBody body, Tuple variablesTuple, PQuery referredQuery) {
		super(body, variablesOf(variablesTuple));
		this.tuple = variablesOf(variablesTuple);
		this.query = referredQuery;
	}

	/**
	 * Returns a copy of the variables as an array in this stub, whereas VIATRA's returns the Tuple
	 * itself.
	 */
	public PVariable[] getVariablesTuple() {
		return tuple.clone();
	}

	public PQuery getReferredQuery() {
		return query;
	}
}
