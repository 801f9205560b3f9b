/*
 * Stand-in for VIATRA's ViatraQueryEngine: evaluates patterns over the model of its scope and hands
 * out one matcher per pattern (see AdvancedViatraQueryEngine for how it is made and follows the
 * model).
 */
package org.eclipse.viatra.query.runtime.api;

@SuppressWarnings("rawtypes")
public abstract class ViatraQueryEngine {

	/** The engine's matcher of the pattern, made (and cached) on first request. */
	public abstract <Matcher extends ViatraQueryMatcher> Matcher getMatcher(IQuerySpecification<Matcher> querySpecification);

	/** The engine's matcher of the pattern if it was made already, else null. */
	public abstract <Matcher extends ViatraQueryMatcher> Matcher getExistingMatcher(IQuerySpecification<Matcher> querySpecification);
}
