/*
 * Stand-in for VIATRA's Lifecycles: makes the default activation life cycle, with UPDATED and
 * DELETED events switched on or off.
 */
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;

public final class Lifecycles {

	private Lifecycles() {
	}

	public static ActivationLifeCycle getDefault(boolean updateEnabled, boolean disappearEnabled) {
		return new ActivationLifeCycle(updateEnabled, disappearEnabled);
	}
}
