/*
 * Stand-in for VIATRA's IExpressionEvaluator: the Java code of a check() or eval() expression of a
 * pattern, with the names of the body variables it reads.
 */
package org.eclipse.viatra.query.runtime.matchers.psystem;

public interface IExpressionEvaluator {

	String getShortDescription();

	Iterable<String> getInputParameterNames();

	Object evaluateExpression(IValueProvider provider) throws Exception;
}
