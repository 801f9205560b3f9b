/*
 * Stand-in for VIATRA's PatternMatchCounter (count find): the result variable is the number of
 * matches of the called pattern with the values of the tuple's variables that are used elsewhere
 * in the body (an Integer).
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class PatternMatchCounter extends PConstraint {
	private final PVariable[] tuple;
	private final PQuery query;
	private final PVariable resultVariable;

	public PatternMatchCounter(PBody body, Tuple actualParametersTuple, PQuery query, PVariable resultVariable) {
		super(body, concat(variablesOf(actualParametersTuple), resultVariable));
		this.tuple = variablesOf(actualParametersTuple);
		this.query = query;
		this.resultVariable = resultVariable;
	}

	static PVariable[] concat(PVariable[] tuple, PVariable last) {
		PVariable[] all = java.util.Arrays.copyOf(tuple, tuple.length + 1);
		all[tuple.length] = last;
		return all;
	}

	public PVariable[] getActualParametersTuple() {
		return tuple.clone();
	}

	public PQuery getReferredQuery() {
		return query;
	}

	public PVariable getResultVariable() {
		return resultVariable;
	}
}
