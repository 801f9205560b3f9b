/*
 * Stand-in for VIATRA's Scheduler: decides when an execution schema fires its pending
 * activations. Subclasses call schedule() on their own trigger (engine update, committed
 * transaction ...); a factory makes one scheduler per execution schema.
 */
package org.eclipse.viatra.transformation.evm.api;

public class Scheduler {

	public interface ISchedulerFactory {
		Scheduler prepareScheduler(ScheduledExecution execution);
	}

	private final ScheduledExecution execution;
	private boolean disposed;

	protected Scheduler(ScheduledExecution execution) {
		this.execution = execution;
	}

	/** Fires the pending activations of the execution now (nothing once disposed). */
	public void schedule() {
		if (!disposed) {
			execution.schedule();
		}
	}

	public void dispose() {
		disposed = true;
	}
}
