/*
 * Stand-in for VIATRA's BaseQuerySpecification: a specification built on a PQuery. Its matcher is
 * made by instantiate() and attached by the engine; by default a plain BaseMatcher with plain
 * array-backed matches, which subclasses (the generated specifications) replace with their own.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BaseQuerySpecification<Matcher extends ViatraQueryMatcher> implements IQuerySpecification<Matcher> {
	protected final PQuery query;

	protected BaseQuerySpecification(PQuery wrappedPQuery) {
		this.query = wrappedPQuery;
	}

	@Override
	public PQuery getInternalQueryRepresentation() {
		return query;
	}

	@Override
	public String getFullyQualifiedName() {
		return query.getFullyQualifiedName();
	}

	@Override
	public List<String> getParameterNames() {
		return query.getParameterNames();
	}

	/** Builds the PQuery's bodies now (a failure makes its status ERROR rather than throwing). */
	public void ensureInitializedInternalSneaky() {
		query.ensureInitialized();
	}

	/** What a holder class's failed static initialization turns into. */
	protected static ViatraQueryException processInitializerError(ExceptionInInitializerError err) {
		Throwable cause = err.getCause() == null ? err : err.getCause();
		return new ViatraQueryException("Query specification initialization failed: " + cause, "Initialization failed", cause);
	}

	@Override
	public Matcher instantiate() {
		return (Matcher) new BaseMatcher<IPatternMatch>(this) {
		};
	}

	/** The engine's matcher of this pattern. */
	protected Matcher instantiate(ViatraQueryEngine engine) {
		return engine.getMatcher(this);
	}

	@Override
	public IPatternMatch newEmptyMatch() {
		return new SimpleMatch(this, new Object[query.getParameters().size()], true);
	}

	@Override
	public IPatternMatch newMatch(Object... parameters) {
		return new SimpleMatch(this, parameters, false);
	}

	@Override
	public String toString() {
		return getFullyQualifiedName();
	}
}
