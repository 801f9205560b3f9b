/*
 * A fixed-value version of the class-property match: isMutable returns false, so every setter in
 * the base class throws, and toImmutable returns this same instance instead of a copy.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableClassPropertyMatch extends ClassPropertyMatch {
	ImmutableClassPropertyMatch(final Class pUmlClass, final Property pProperty) {
		super(pUmlClass, pProperty);
	}
	
	public boolean isMutable() {
		return false;
	}
	
	public IPatternMatch toImmutable() {
		return super.immutableCopy();
	}
	
	public IQuerySpecification specification() {
		return super.querySpecification();
	}
}
