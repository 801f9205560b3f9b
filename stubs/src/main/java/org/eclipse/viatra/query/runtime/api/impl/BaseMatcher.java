/*
 * Stand-in for VIATRA's BaseMatcher: base of the generated matchers. A matcher is made without an
 * engine (instantiate()) and attached by the engine's getMatcher. The raw* calls evaluate the
 * pattern in the engine's current model, keep the matches that agree with the non-null values of
 * the given parameter array, and turn each into a match object through tupleToMatch.
 */
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.FlatTuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

@SuppressWarnings("unchecked")
public abstract class BaseMatcher<Match extends IPatternMatch> implements ViatraQueryMatcher<Match> {
	private IQuerySpecification<?> specification;
	private QueryEngineImpl engine;

	protected BaseMatcher(IQuerySpecification<?> specification) {
		this.specification = specification;
	}

	void attach(QueryEngineImpl engine, IQuerySpecification<?> specification) {
		this.engine = engine;
		if (this.specification == null) this.specification = specification;
	}

	@Override
	public IQuerySpecification<?> getSpecification() {
		return specification;
	}

	/** The match for an engine tuple (by default: arrayToMatch of its elements). */
	protected Match tupleToMatch(Tuple t) {
		return arrayToMatch(t.getElements());
	}

	/** An immutable match of the values (by default made by the specification). */
	protected Match arrayToMatch(Object[] parameters) {
		IPatternMatch match = specification.newMatch(parameters);
		return (Match) (match == null ? null : match.toImmutable());
	}

	/** A mutable match of the values (by default made by the specification). */
	protected Match arrayToMatchMutable(Object[] parameters) {
		IPatternMatch match = specification.newEmptyMatch();
		List<String> names = specification.getParameterNames();
		for (int i = 0; i < parameters.length && i < names.size(); i++) {
			match.set(names.get(i), parameters[i]);
		}
		return (Match) match;
	}

	/** An array for the parameter values, all unbound (null). */
	protected Object[] emptyArray() {
		return new Object[specification.getParameterNames().size()];
	}

	private List<Object[]> tuples(Object[] parameters) {
		if (engine == null) {
			throw new IllegalStateException("The matcher of " + specification.getFullyQualifiedName()
					+ " is not attached to an engine; get it from ViatraQueryEngine.getMatcher");
		}
		return engine.evaluate(specification.getInternalQueryRepresentation(), parameters);
	}

	private Match toMatch(Object[] tuple) {
		return tupleToMatch(new FlatTuple(tuple));
	}

	protected Collection<Match> rawGetAllMatches(Object[] parameters) {
		List<Match> matches = new ArrayList<>();
		for (Object[] tuple : tuples(parameters)) {
			Match match = toMatch(tuple);
			if (match != null) matches.add(match); // null: the matcher could not convert it (it logs why)
		}
		return matches;
	}

	protected Match rawGetOneArbitraryMatch(Object[] parameters) {
		List<Object[]> found = tuples(parameters);
		return found.isEmpty() ? null : toMatch(found.get(0));
	}

	protected boolean rawHasMatch(Object[] parameters) {
		return !tuples(parameters).isEmpty();
	}

	protected int rawCountMatches(Object[] parameters) {
		return tuples(parameters).size();
	}

	protected void rawForEachMatch(Object[] parameters, Consumer<? super Match> processor) {
		for (Match match : rawGetAllMatches(parameters)) {
			processor.accept(match);
		}
	}

	protected boolean rawForOneArbitraryMatch(Object[] parameters, Consumer<? super Match> processor) {
		Match match = rawGetOneArbitraryMatch(parameters);
		if (match == null) return false;
		processor.accept(match);
		return true;
	}

	/** Adds to the set the values at the position of the matches that agree with the parameters. */
	protected <T> void rawAccumulateAllValues(int position, Object[] parameters, Set<T> accumulator) {
		for (Object[] tuple : tuples(parameters)) {
			accumulator.add((T) tuple[position]);
		}
	}

	@Override
	public Collection<Match> getAllMatches() {
		return rawGetAllMatches(emptyArray());
	}

	@Override
	public void forEachMatch(Consumer<? super Match> processor) {
		rawForEachMatch(emptyArray(), processor);
	}

	/** Stand-in extra for the engine: the match object of a value tuple. */
	Match matchOf(Object[] tuple) {
		return toMatch(tuple);
	}

	@Override
	public String toString() {
		return "Matcher of " + specification;
	}
}
