/*
 * Stand-in for VIATRA's FixedPriorityConflictResolver: orders the pending activations of an
 * execution schema by the priority set per rule (lower number fires first, unset counts as 0);
 * activations of equal priority keep the schema's order.
 */
package org.eclipse.viatra.transformation.evm.specific.resolver;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.viatra.transformation.evm.api.Activation;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;

public class FixedPriorityConflictResolver {

	private final Map<RuleSpecification<?>, Integer> priorities = new IdentityHashMap<>();

	public FixedPriorityConflictResolver() {
	}

	public void setPriority(RuleSpecification<?> rule, Integer priority) {
		priorities.put(rule, priority);
	}

	protected int priorityOf(Activation<?> activation) {
		Integer priority = priorities.get(activation.getRuleSpecification());
		return priority == null ? 0 : priority;
	}

	protected Comparator<Activation<?>> comparator() {
		return Comparator.comparingInt(this::priorityOf);
	}

	/** Sorts the activations (stable) into firing order. */
	public void sort(List<Activation<?>> activations) {
		activations.sort(comparator());
	}
}
