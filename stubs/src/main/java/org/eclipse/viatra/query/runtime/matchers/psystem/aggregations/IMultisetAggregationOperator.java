/*
 * Stand-in for VIATRA's aggregation operator (the logic an aggregator such as sum gives to an
 * AggregatorConstraint): folds the values of the aggregated column, one per match, into a result.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.aggregations;

import java.util.List;

public interface IMultisetAggregationOperator {

	/** The aggregate of the values (one per match; empty when there is no match). */
	Object aggregate(List<Object> values);
}
