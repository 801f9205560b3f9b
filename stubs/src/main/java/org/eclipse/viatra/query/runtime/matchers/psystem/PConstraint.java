/*
 * Stand-in for VIATRA's PConstraint: a constraint of a pattern body over some of its variables.
 * Creating one adds it to its body. The stand-in's query engine reads the constraints of each body
 * and searches for the variable values that satisfy all of them.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public abstract class PConstraint {
	private final List<PVariable> variables;

	protected PConstraint(PBody body, PVariable... variables) {
		this.variables = new ArrayList<>(Arrays.asList(variables));
		this.variables.removeIf(v -> v == null);
		body.addConstraint(this);
	}

	/** The variables this constraint refers to. */
	public List<PVariable> getAffectedVariables() {
		return variables;
	}

	/** The tuple's elements as variables (the generated code builds such tuples from PVariables). */
	protected static PVariable[] variablesOf(Tuple tuple) {
		PVariable[] result = new PVariable[tuple.getSize()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (PVariable) tuple.get(i);
		}
		return result;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + variables;
	}
}
