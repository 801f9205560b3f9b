/*
 * Stand-in for VIATRA's AggregatorConstraint (e.g. sum find p(x, #v)): the result variable is the
 * aggregate of the aggregated column over the matches of the called pattern with the values of the
 * tuple's variables that are used elsewhere in the body.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.aggregations.IMultisetAggregationOperator;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class AggregatorConstraint extends PConstraint {
	private final IMultisetAggregationOperator operator;
	private final PVariable[] tuple;
	private final PQuery query;
	private final PVariable resultVariable;
	private final int aggregatedColumn;

	public AggregatorConstraint(IMultisetAggregationOperator operator, PBody body, Tuple actualParametersTuple,
			PQuery query, PVariable resultVariable, int aggregatedColumn) {
		super(body, PatternMatchCounter.concat(variablesOf(actualParametersTuple), resultVariable));
		this.operator = operator;
		this.tuple = variablesOf(actualParametersTuple);
		this.query = query;
		this.resultVariable = resultVariable;
		this.aggregatedColumn = aggregatedColumn;
	}

	public IMultisetAggregationOperator getAggregator() {
		return operator;
	}

	/**
	 * Gives a copied variable array here; VIATRA gives the Tuple.
	 */
	public PVariable[] getActualParametersTuple() {
		return tuple.clone();
	}

	public PQuery getReferredQuery() {
		return query;
	}

	public PVariable getResultVariable() {
		return resultVariable;
	}

	public int getAggregatedColumn() {
		return aggregatedColumn;
	}
}
