package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable form of DependencyMatch, used to fill the parameter as partial matcher input; copy it
 * with toImmutable before hashing it.
 */
final class MutableDependencyMatch extends DependencyMatch {
	/**
	 * Initializes the mutable pattern match.
	 *
	 * @param pDependency
	 *          the fixed value of pattern parameter dependency
	 */
	MutableDependencyMatch(final Dependency pDependency) {
		super(pDependency);
	}

	@Override
	public boolean isMutable() {
		return true;
	}

	@Override
	public IPatternMatch toImmutable() {
		// For a mutable match, toImmutableMatch builds a new immutable match through newMatch.
		return super.toImmutableMatch();
	}

	@SuppressWarnings("all")
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
