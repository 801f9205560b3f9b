/*
 * Stand-in for VIATRA's IPatternMatch: one match of a pattern, i.e. a value for each parameter.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

public interface IPatternMatch {

	IQuerySpecification<?> specification();

	String patternName();

	List<String> parameterNames();

	Object get(String parameterName);

	Object get(int position);

	boolean set(String parameterName, Object newValue);

	Object[] toArray();

	String prettyPrint();

	boolean isMutable();

	IPatternMatch toImmutable();
}
