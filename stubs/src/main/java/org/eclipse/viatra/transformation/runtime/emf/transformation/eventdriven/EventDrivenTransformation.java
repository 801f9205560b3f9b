/*
 * Stand-in for VIATRA's EventDrivenTransformation: a set of event-driven rules run by one
 * execution schema over a query engine. The builder takes the rules (fired in the order added,
 * unless a conflict resolver orders them), transformation listeners, a conflict resolver and a
 * scheduler factory (default: fire after each update round of the engine).
 */
package org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.api.adapter.AbstractEVMListener;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;
import org.eclipse.viatra.transformation.evm.specific.scheduler.UpdateCompleteBasedScheduler;
import org.eclipse.viatra.transformation.evm.update.QueryEngineUpdateCompleteProvider;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;

public class EventDrivenTransformation {

	public static class EventDrivenTransformationBuilder {

		private final AdvancedViatraQueryEngine engine;
		private final List<EventDrivenTransformationRule<?, ?>> rules = new ArrayList<>();
		private final List<AbstractEVMListener> listeners = new ArrayList<>();
		private FixedPriorityConflictResolver conflictResolver;
		private Scheduler.ISchedulerFactory schedulerFactory;

		private EventDrivenTransformationBuilder(AdvancedViatraQueryEngine engine) {
			this.engine = engine;
		}

		public EventDrivenTransformationBuilder addRule(EventDrivenTransformationRule<?, ?> rule) {
			rules.add(rule);
			return this;
		}

		public EventDrivenTransformationBuilder addListener(AbstractEVMListener listener) {
			listeners.add(listener);
			return this;
		}

		/**
		 * This stub accepts only a FixedPriorityConflictResolver; VIATRA's builder takes any
		 * ConflictResolver.
		 */
		public EventDrivenTransformationBuilder setConflictResolver(FixedPriorityConflictResolver conflictResolver) {
			this.conflictResolver = conflictResolver;
			return this;
		}

		public EventDrivenTransformationBuilder setSchedulerFactory(Scheduler.ISchedulerFactory schedulerFactory) {
			this.schedulerFactory = schedulerFactory;
			return this;
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		public EventDrivenTransformation build() {
			Scheduler.ISchedulerFactory factory = schedulerFactory != null ? schedulerFactory
					: new UpdateCompleteBasedScheduler.UpdateCompleteBasedSchedulerFactory(
							new QueryEngineUpdateCompleteProvider(engine));
			ExecutionSchema schema = ExecutionSchemas.createViatraQueryExecutionSchema(engine, factory, conflictResolver);
			listeners.forEach(schema::addListener);
			for (EventDrivenTransformationRule rule : rules) {
				schema.addRule(rule.getRuleSpecification(), rule.getFilter());
			}
			return new EventDrivenTransformation(schema);
		}
	}

	public static EventDrivenTransformationBuilder forEngine(AdvancedViatraQueryEngine engine) {
		return new EventDrivenTransformationBuilder(engine);
	}

	private final ExecutionSchema executionSchema;

	private EventDrivenTransformation(ExecutionSchema executionSchema) {
		this.executionSchema = executionSchema;
	}

	public ExecutionSchema getExecutionSchema() {
		return executionSchema;
	}

	public void dispose() {
		executionSchema.dispose();
	}
}
