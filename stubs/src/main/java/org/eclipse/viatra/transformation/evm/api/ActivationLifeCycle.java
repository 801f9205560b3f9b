/*
 * Stand-in for VIATRA's ActivationLifeCycle: says which events a rule's activations go through.
 * CREATED always; UPDATED only if updates are enabled; DELETED only if disappearance is enabled.
 */
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class ActivationLifeCycle {

	private final boolean updateEnabled;
	private final boolean disappearEnabled;

	public ActivationLifeCycle(boolean updateEnabled, boolean disappearEnabled) {
		this.updateEnabled = updateEnabled;
		this.disappearEnabled = disappearEnabled;
	}

	/** Whether an activation may fire in the given state under this life cycle. */
	public boolean allows(CRUDActivationStateEnum state) {
		switch (state) {
		case UPDATED:
			return updateEnabled;
		case DELETED:
			return disappearEnabled;
		default:
			return true;
		}
	}
}
