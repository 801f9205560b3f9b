/*
 * Stand-in for VIATRA's ExportedParameter: the body variable that gives the value of one pattern
 * parameter.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;

public class ExportedParameter extends PConstraint {
	private final PVariable parameterVariable;
	private final PParameter parameter;

	public ExportedParameter(PBody body, PVariable parameterVariable, PParameter parameter) {
		super(body, parameterVariable);
		this.parameterVariable = parameterVariable;
		this.parameter = parameter;
	}

	public PVariable getParameterVariable() {
		return parameterVariable;
	}

	public PParameter getPatternParameter() {
		return parameter;
	}
}
