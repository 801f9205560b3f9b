/*
 * Stand-in for VIATRA's InconsistentEventSemanticsException: thrown by the event-driven rule
 * builder when a rule has an action for an event its life cycle never produces.
 */
package org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven;

public class InconsistentEventSemanticsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InconsistentEventSemanticsException(String message) {
		super(message);
	}
}
