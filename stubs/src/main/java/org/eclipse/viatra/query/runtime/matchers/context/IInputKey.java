/*
 * Stand-in for VIATRA's IInputKey: the kind of model fact a type constraint or a parameter type
 * refers to (EMF class instances, feature slots, data type values, Java instances).
 */
package org.eclipse.viatra.query.runtime.matchers.context;

public interface IInputKey {
}
