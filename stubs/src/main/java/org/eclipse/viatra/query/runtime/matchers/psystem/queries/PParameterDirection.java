/*
 * Stand-in for VIATRA's PParameterDirection: whether a pattern parameter is input, output or both
 * (only INOUT is used).
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

public enum PParameterDirection {
	/**
	 * VIATRA also defines IN and OUT.
	 */
	INOUT
}
