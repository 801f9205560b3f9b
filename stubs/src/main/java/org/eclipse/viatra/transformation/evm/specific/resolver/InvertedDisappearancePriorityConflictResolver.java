/*
 * Stand-in for VIATRA's InvertedDisappearancePriorityConflictResolver: fires DELETED activations
 * before all others, then orders by rule priority like its superclass.
 */
package org.eclipse.viatra.transformation.evm.specific.resolver;

import java.util.Comparator;

import org.eclipse.viatra.transformation.evm.api.Activation;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class InvertedDisappearancePriorityConflictResolver extends FixedPriorityConflictResolver {

	public InvertedDisappearancePriorityConflictResolver() {
	}

	@Override
	protected Comparator<Activation<?>> comparator() {
		Comparator<Activation<?>> deletionsFirst = Comparator
				.comparingInt(a -> a.getState() == CRUDActivationStateEnum.DELETED ? 0 : 1);
		return deletionsFirst.thenComparing(super.comparator());
	}
}
