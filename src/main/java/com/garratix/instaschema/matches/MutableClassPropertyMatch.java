/*
 * An editable version of the class-property match: isMutable returns true, which lets the
 * base-class setters change the values, and toImmutable returns a new immutable copy of the
 * current class and property.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableClassPropertyMatch extends ClassPropertyMatch {
	MutableClassPropertyMatch(final Class pUmlClass, final Property pProperty) {
		super(pUmlClass, pProperty);
	}
	
	public boolean isMutable() {
		return true;
	}
	
	public IPatternMatch toImmutable() {
		return super.immutableCopy();
	}
	
	public IQuerySpecification specification() {
		return super.querySpecification();
	}
}
