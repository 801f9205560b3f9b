/*
 * Stand-in for VIATRA's ConstantValue: the variable's value is the given constant.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

public class ConstantValue extends PConstraint {
	private final PVariable variable;
	private final Object value;

	public ConstantValue(PBody body, PVariable variable, Object value) {
		super(body, variable);
		this.variable = variable;
		this.value = value;
	}

	public PVariable getVariable() {
		return variable;
	}

	public Object getSupplierKey() {
		return value;
	}
}
