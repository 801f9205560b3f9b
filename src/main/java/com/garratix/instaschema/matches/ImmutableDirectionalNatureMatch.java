package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * A pattern-specific match that is immutable, hence suitable for long-term storage, as in {@link java.util.Set Set}.
 * 
 * @see DirectionalNatureMatch
 * 
 */
final class ImmutableDirectionalNatureMatch extends DirectionalNatureMatch {
	/**
	 * The constructor only passes the values to the parent; being immutable, the match can serve
	 * as a key in sets and maps.
	 */
	ImmutableDirectionalNatureMatch(final Association pElem, final Stereotype pExpectedStereotype1,
			final Stereotype pExpectedStereotype2) {
		super(pElem, pExpectedStereotype1, pExpectedStereotype2);
	}

	@Override
	public boolean isMutable() {
		// Returning false makes every setter in the parent throw UnsupportedOperationException.
		return false;
	}

	@Override
	public IPatternMatch toImmutable() {
		// The parent returns this instance unchanged, because the match is already immutable.
		return super.getImmutableCopy();
	}

	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
