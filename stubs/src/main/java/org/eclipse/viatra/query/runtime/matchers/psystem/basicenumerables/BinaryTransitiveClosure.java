/*
 * Stand-in for VIATRA's BinaryTransitiveClosure: the two variables of the tuple are linked by a
 * chain of one or more matches of the called binary pattern (transitive closure, find p+(a, b)).
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class BinaryTransitiveClosure extends PConstraint {
	private final PVariable[] tuple;
	private final PQuery query;

	public BinaryTransitiveClosure(PBody body, Tuple variablesTuple, PQuery referredQuery) {
		super(body, variablesOf(variablesTuple));
		this.tuple = variablesOf(variablesTuple);
		this.query = referredQuery;
	}

	public PVariable[] getVariablesTuple() {
		return tuple.clone();
	}

	public PQuery getReferredQuery() {
		return query;
	}
}
