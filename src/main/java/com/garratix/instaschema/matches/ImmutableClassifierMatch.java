/*
 * Marks a ClassifierMatch as read-only by answering false from isMutable; the constructor,
 * toImmutable and specification all hand straight through to the base class.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import com.garratix.instaschema.matchers.ClassifierQuerySpecification;

/**
 * Immutable variant of {@link ClassifierMatch}.
 **/
final class ImmutableClassifierMatch extends ClassifierMatch {
	/**
	 * Package-private, so only code in this package can construct it.
	 */
	ImmutableClassifierMatch(final Classifier pClassifier) {
		super(pClassifier);
	}
	
	@Override
	public boolean isMutable() {
		return false;
	}
	
	@Override
	public IPatternMatch toImmutable() {
		return super.toImmutable();
	}
	
	@Override
	public ClassifierQuerySpecification specification() {
		return super.specification();
	}
}
