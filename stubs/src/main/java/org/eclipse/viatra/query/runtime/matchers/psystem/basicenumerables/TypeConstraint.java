/*
 * Stand-in for VIATRA's TypeConstraint: the variables of the tuple form a fact of the input key
 * (an instance of an EClass, a source/value pair of an EMF feature, a value of an EDataType).
 * The stand-in's engine enumerates such facts from the model, or checks them when bound.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class TypeConstraint extends PConstraint {
	private final PVariable[] tuple;
	private final IInputKey key;

	public TypeConstraint(PBody body, Tuple variablesTuple, IInputKey inputKey) {
		super(body, variablesOf(variablesTuple));
		this.tuple = variablesOf(variablesTuple);
		this.key = inputKey;
	}

	public PVariable[] getVariablesTuple() {
		return tuple.clone();
	}

	public IInputKey getSupplierKey() {
		return key;
	}
}
