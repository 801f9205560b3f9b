package com.garratix.instaschema.patternmatching.scheduler;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.transaction.TransactionCommitListener;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;

/**
 * Fires the scheduled execution once after every committed model transaction of the project that
 * is current when the scheduler is created.
 */
public class MDEventBasedScheduler extends Scheduler implements TransactionCommitListener {

	/**
	 * Creates model-event driven schedulers for the executions over the given engine; the engine
	 * itself is not needed, as the schedulers follow the project's transactions.
	 */
	public static class MDEventBasedSchedulerFactory implements Scheduler.ISchedulerFactory {

		public MDEventBasedSchedulerFactory(ViatraQueryEngine engine) {
		}

		@Override
		public Scheduler prepareScheduler(ScheduledExecution execution) {
			return new MDEventBasedScheduler(execution);
		}
	}

	private final Project project;

	protected MDEventBasedScheduler(ScheduledExecution execution) {
		super(execution);
		// The scheduler binds to whichever project is current at creation, not to the engine's
		// model. It then follows that project's commits even if another project becomes current
		// later.
		this.project = Application.getInstance().getProject();
		project.getRepository().getTransactionManager().addTransactionCommitListener(this);
	}

	@Override
	public Runnable transactionCommited(Collection<PropertyChangeEvent> events) {
		// The returned runnable is scheduled on every commit, whatever the events hold, so even a
		// commit with no events triggers one execution.
		return new Runnable() {

			@Override
			public void run() {
				schedule();
			}
		};
	}

	@Override
	public void dispose() {
		// Deregistering before super.dispose keeps a late commit from scheduling on a disposed
		// scheduler.
		project.getRepository().getTransactionManager().removeTransactionCommitListener(this);
		super.dispose();
	}
}
