/*
 * Stand-in for VIATRA's QueryEvaluationHint: back-end settings attached to a query. The stand-in
 * has a single search-based back end, which ignores them.
 */
package org.eclipse.viatra.query.runtime.matchers.backend;

import java.util.Map;

public class QueryEvaluationHint {

	/**
	 * Both arguments are dropped here; VIATRA's hint stores them.
	 */
	public QueryEvaluationHint(Map<?, ?> backendHintSettings, IQueryBackendFactory queryBackendFactory) {
	}
}
