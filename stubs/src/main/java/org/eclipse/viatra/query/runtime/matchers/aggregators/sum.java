/*
 * Stand-in for VIATRA's sum aggregator (sum find p(x, #v)): adds up the aggregated values as
 * Integer, Long or Double, per the domain class; the sum over no match is 0.
 */
package org.eclipse.viatra.query.runtime.matchers.aggregators;

import org.eclipse.viatra.query.runtime.matchers.psystem.aggregations.IMultisetAggregationOperator;

public class sum {

	public IMultisetAggregationOperator getAggregatorLogic(Class<?> domainClass) {
		if (domainClass == Integer.class || domainClass == int.class) {
			return values -> values.stream().mapToInt(v -> ((Number) v).intValue()).sum();
		}
		if (domainClass == Long.class || domainClass == long.class) {
			return values -> values.stream().mapToLong(v -> ((Number) v).longValue()).sum();
		}
		if (domainClass == Double.class || domainClass == double.class) {
			return values -> values.stream().mapToDouble(v -> ((Number) v).doubleValue()).sum();
		}
		throw new IllegalArgumentException("sum is not defined on " + domainClass.getName());
	}
}
