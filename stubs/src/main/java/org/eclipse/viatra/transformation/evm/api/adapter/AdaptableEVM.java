/*
 * Stand-in for VIATRA's AdaptableEVM: makes execution schemas whose firing rounds are also
 * reported to the listeners and adapters added to it (before or after the schema was made).
 */
package org.eclipse.viatra.transformation.evm.api.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;

public class AdaptableEVM {

	private final List<ExecutionSchema> schemas = new ArrayList<>();
	private final List<AbstractEVMListener> listeners = new ArrayList<>();

	AdaptableEVM() {
	}

	public ExecutionSchema createAdaptableExecutionSchema(ViatraQueryEngine engine,
			Scheduler.ISchedulerFactory schedulerFactory, FixedPriorityConflictResolver conflictResolver) {
		ExecutionSchema schema = ExecutionSchemas.createViatraQueryExecutionSchema(engine, schedulerFactory, conflictResolver);
		listeners.forEach(schema::addListener);
		schemas.add(schema);
		return schema;
	}

	public void addAdapters(Collection<? extends AbstractEVMListener> adapters) {
		addListeners(adapters);
	}

	public void addListeners(Collection<? extends AbstractEVMListener> newListeners) {
		for (AbstractEVMListener listener : newListeners) {
			listeners.add(listener);
			schemas.forEach(schema -> schema.addListener(listener));
		}
	}

	/** Nothing to prepare on the engine here: the schemas already listen to it. */
	public void initialize(ViatraQueryEngine engine) {
	}
}
