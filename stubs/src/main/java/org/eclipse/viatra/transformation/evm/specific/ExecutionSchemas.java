/*
 * Stand-in for VIATRA's ExecutionSchemas: makes an execution schema over a query engine with the
 * given scheduler factory and conflict resolver.
 */
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;

public final class ExecutionSchemas {

	private ExecutionSchemas() {
	}

	/**
	 * This stub accepts only a FixedPriorityConflictResolver; VIATRA's version takes any
	 * ConflictResolver.
	 */
	public static ExecutionSchema createViatraQueryExecutionSchema(ViatraQueryEngine engine,
			Scheduler.ISchedulerFactory schedulerFactory, FixedPriorityConflictResolver conflictResolver) {
		return new ExecutionSchema(engine, schedulerFactory, conflictResolver);
	}
}
