/*
 * Stand-in for VIATRA's IValueProvider: gives an expression evaluator the values of the body's
 * variables, by variable name.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

public interface IValueProvider {

	Object getValue(String variableName);
}
