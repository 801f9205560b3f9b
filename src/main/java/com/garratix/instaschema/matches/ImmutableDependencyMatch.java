package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable match for the single-dependency pattern.
 */
final class ImmutableDependencyMatch extends DependencyMatch {
	/**
	 * Initializes the immutable pattern match.
	 *
	 * @param pDependency
	 *          the fixed value of pattern parameter dependency
	 */
	ImmutableDependencyMatch(final Dependency pDependency) {
		super(pDependency);
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public IPatternMatch toImmutable() {
		// toImmutableMatch returns this when the match is immutable, so no copy is made here.
		return super.toImmutableMatch();
	}

	@SuppressWarnings("all")
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
