package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable form of the match; the setters inherited from the base class check isMutable and
 * throw.
 */
final class ImmutableCPSServerOverloadWarningMatch extends CPSServerOverloadWarningMatch {
	/**
	 * Initializes the immutable pattern match.
	 *
	 * @param pServerClass
	 *          the fixed value of pattern parameter serverClass
	 * @param pLoadValue
	 *          the fixed value of pattern parameter loadValue
	 * @param pAverage
	 *          the fixed value of pattern parameter average
	 */
	ImmutableCPSServerOverloadWarningMatch(final Class pServerClass, final java.lang.Integer pLoadValue, final java.lang.Double pAverage) {
		// Load and average are boxed Integer and Double, so null is accepted for them where a
		// primitive would not be.
		super(pServerClass, pLoadValue, pAverage);
	}
	
	@Override
	public boolean isMutable() {
		return false;
	}
	
	/**
	 * Declared as IPatternMatch, so callers that need the concrete match type must cast the
	 * result.
	 */
	@Override
	public IPatternMatch toImmutable() {
		// Already immutable, yet it still goes through toImmutableMatch on the base class.
		return super.toImmutableMatch();
	}

	/**
	 * The warning suppression covers the raw IQuerySpecification return type, which is used
	 * without a type argument.
	 */
	@SuppressWarnings("all")
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
