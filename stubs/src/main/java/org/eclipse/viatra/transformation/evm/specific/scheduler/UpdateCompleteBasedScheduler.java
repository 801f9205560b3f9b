/*
 * Stand-in for VIATRA's default scheduler of query-based execution schemas: fires the pending
 * activations each time the update-complete provider (the query engine) reports a finished
 * update round.
 */
package org.eclipse.viatra.transformation.evm.specific.scheduler;

import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.update.IUpdateCompleteProvider;

public class UpdateCompleteBasedScheduler extends Scheduler {

	public static class UpdateCompleteBasedSchedulerFactory implements Scheduler.ISchedulerFactory {

		private final IUpdateCompleteProvider provider;

		public UpdateCompleteBasedSchedulerFactory(IUpdateCompleteProvider provider) {
			this.provider = provider;
		}

		@Override
		public Scheduler prepareScheduler(ScheduledExecution execution) {
			return new UpdateCompleteBasedScheduler(execution, provider);
		}
	}

	private final IUpdateCompleteProvider provider;
	private final Runnable listener = this::schedule;

	protected UpdateCompleteBasedScheduler(ScheduledExecution execution, IUpdateCompleteProvider provider) {
		super(execution);
		this.provider = provider;
		provider.addUpdateCompleteListener(listener);
	}

	@Override
	public void dispose() {
		provider.removeUpdateCompleteListener(listener);
		super.dispose();
	}
}
