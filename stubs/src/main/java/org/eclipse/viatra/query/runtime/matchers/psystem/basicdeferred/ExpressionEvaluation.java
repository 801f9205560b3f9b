/*
 * Stand-in for VIATRA's ExpressionEvaluation: runs the evaluator once its input variables are
 * bound; with an output variable the result is that variable's value (eval), without one the
 * result must be true (check). A null result or an exception means no match.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

public class ExpressionEvaluation extends PConstraint {
	private final IExpressionEvaluator evaluator;
	private final PVariable outputVariable;

	public ExpressionEvaluation(PBody body, IExpressionEvaluator evaluator, PVariable outputVariable) {
		super(body, outputVariable);
		this.evaluator = evaluator;
		this.outputVariable = outputVariable;
	}

	public IExpressionEvaluator getEvaluator() {
		return evaluator;
	}

	/** The output variable, or null for a check. */
	public PVariable getOutputVariable() {
		return outputVariable;
	}
}
