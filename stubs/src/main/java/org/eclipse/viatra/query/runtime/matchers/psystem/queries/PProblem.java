/*
 * Stand-in for VIATRA's PProblem: a problem that makes a query erroneous (e.g. a parse or
 * initialization error), with a short message.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

public class PProblem {
	private final String shortMessage;

	public PProblem(String shortMessage) {
		this(null, shortMessage);
	}

	public PProblem(Throwable exception, String shortMessage) {
		// The exception is dropped here; VIATRA keeps it.
		this.shortMessage = shortMessage;
	}

	public String getShortMessage() {
		return shortMessage;
	}

	@Override
	public String toString() {
		return shortMessage;
	}
}
