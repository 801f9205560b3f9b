/*
 * Stand-in for VIATRA's ScheduledExecution: what a scheduler triggers; each call of schedule()
 * fires every pending activation once.
 */
package org.eclipse.viatra.transformation.evm.api;

public interface ScheduledExecution {

	void schedule();
}
