/*
 * Stand-in for VIATRA's ViatraQueryException: an error of query initialization or evaluation.
 * Unchecked, since the project's callers throw it from methods without a throws clause.
 */
package org.eclipse.viatra.query.runtime.exception;

public class ViatraQueryException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors drop shortMessage, which VIATRA's exception keeps.
	 */
	public ViatraQueryException(String message, String shortMessage) {
		super(message);
	}

	public ViatraQueryException(String message, String shortMessage, Throwable cause) {
		super(message, cause);
	}
}
