/*
 * Scheduler factory that gives an execution schema an AutoQuickFixScheduler; it also holds an
 * update-complete provider, available through getProvider.
 */
package com.garratix.instaschema.autoquickfix.internal;

import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.update.IUpdateCompleteProvider;

public class AutoQuickFixSchedulerFactory implements Scheduler.ISchedulerFactory {

	private IUpdateCompleteProvider provider;
	

	public IUpdateCompleteProvider getProvider() {
		return provider;
	}

	public AutoQuickFixSchedulerFactory(IUpdateCompleteProvider provider) {
		this.provider = provider;

	}

	@Override
	public Scheduler prepareScheduler(ScheduledExecution execution) {
		// Each call makes a new scheduler, which subscribes to transaction commits at once.
		AutoQuickFixScheduler scheduler = new AutoQuickFixScheduler(execution);
		return scheduler;
	}

}
