/*
 * Marks a ClassifierMatch as changeable by answering true from isMutable; the constructor,
 * toImmutable and specification defer to the base class unchanged.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import com.garratix.instaschema.matchers.ClassifierQuerySpecification;

/**
 * Mutable variant of {@link ClassifierMatch}.
 **/
final class MutableClassifierMatch extends ClassifierMatch {
	/**
	 * Package-private, so instances come only from code within this package.
	 */
	MutableClassifierMatch(final Classifier pClassifier) {
		super(pClassifier);
	}
	
	@Override
	public boolean isMutable() {
		return true;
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
