/*
 * A VIATRA scheduler that fires its scheduled execution after every committed MagicDraw
 * transaction of the project that is active when it is built. It registers itself as a commit
 * listener in the constructor and removes itself in dispose before the base disposal.
 */
package com.garratix.instaschema.autoquickfix.internal;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.transaction.TransactionCommitListener;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;

public class AutoQuickFixScheduler extends Scheduler implements TransactionCommitListener {

	/**
	 * Creates a new scheduler that schedules the given execution after each committed transaction
	 * of the current project.
	 * 
	 * @param transformation
	 */
	public AutoQuickFixScheduler(ScheduledExecution transformation) {
		super(transformation);
		Application.getInstance().getProject().getRepository().getTransactionManager().addTransactionCommitListener(this);
	}

	@Override
	public Runnable transactionCommited(Collection<PropertyChangeEvent> events) {
		// The events are not inspected, so every commit leads to one schedule() call when the
		// transaction manager runs the returned Runnable.
		return new Runnable() {
			
			@Override
			public void run() {
				schedule();
			}
		};
	}
	
	@Override
	public void dispose() {
		Application.getInstance().getProject().getRepository().getTransactionManager().removeTransactionCommitListener(this);
		super.dispose();
	}

	

}
