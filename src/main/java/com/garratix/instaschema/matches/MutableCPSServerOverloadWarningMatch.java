package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable form, meant to be filled in step by step as partial matcher input.
 */
final class MutableCPSServerOverloadWarningMatch extends CPSServerOverloadWarningMatch {
	/**
	 * Initializes the mutable pattern match.
	 *
	 * @param pServerClass
	 *          the fixed value of pattern parameter serverClass
	 * @param pLoadValue
	 *          the fixed value of pattern parameter loadValue
	 * @param pAverage
	 *          the fixed value of pattern parameter average
	 */
	MutableCPSServerOverloadWarningMatch(final Class pServerClass, final java.lang.Integer pLoadValue, final java.lang.Double pAverage) {
		super(pServerClass, pLoadValue, pAverage);
	}

	/**
	 * True for every instance, so field values may change after construction; call toImmutable
	 * before putting this match in a Set or using it as a Map key.
	 */
	@Override
	public boolean isMutable() {
		return true;
	}
	
	@Override
	public IPatternMatch toImmutable() {
		// Converts through the base class, so the result is a separate immutable match.
		return super.toImmutableMatch();
	}

	/**
	 * Delegates to the parent, so the mutable and immutable forms of this match report the same
	 * query specification.
	 */
	@SuppressWarnings("all")
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
