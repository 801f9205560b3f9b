/*
 * Stand-in for VIATRA's PParameterDirection: whether a pattern parameter is input, output or both.
 * The stand-in's search treats every parameter as both.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

public enum PParameterDirection {
	INOUT, IN, OUT
}
