/*
 * Stand-in for VIATRA's TypeFilterConstraint: checks that the (already bound) values of the tuple's
 * variables are facts of the input key, e.g. instances of a Java class; never enumerates.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class TypeFilterConstraint extends PConstraint {
	private final PVariable[] tuple;
	private final IInputKey key;

	public TypeFilterConstraint(PBody body, Tuple variablesTuple, IInputKey inputKey) {
		super(body, variablesOf(variablesTuple));
		this.tuple = variablesOf(variablesTuple);
		this.key = inputKey;
	}

	public PVariable[] getVariablesTuple() {
		return tuple.clone();
	}

	public IInputKey getInputKey() {
		return key;
	}
}
