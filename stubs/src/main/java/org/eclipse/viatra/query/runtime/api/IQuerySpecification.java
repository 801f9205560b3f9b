/*
 * Stand-in for VIATRA's IQuerySpecification: a pattern as seen from the query API, with its internal
 * form (PQuery), a way to make its matcher and its match objects. The type bound is raw so that
 * specifications of raw BaseMatcher subclasses are well-formed.
 */
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

@SuppressWarnings("rawtypes")
public interface IQuerySpecification<Matcher extends ViatraQueryMatcher> {

	String getFullyQualifiedName();

	List<String> getParameterNames();

	PQuery getInternalQueryRepresentation();

	/** A new matcher of this pattern; the engine attaches it (ViatraQueryEngine.getMatcher). */
	Matcher instantiate();

	IPatternMatch newEmptyMatch();

	IPatternMatch newMatch(Object... parameters);
}
