/*
 * Match of the visible-attributes pattern that reports itself as mutable, which lets the base
 * class's set, setOwningClass and setProperty change its class and property fields, for example to
 * fill in a partial match before handing it to a matcher query.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableVisibleAttributeMatch  extends VisibleAttributeMatch {

	MutableVisibleAttributeMatch(Class pOwningClass, Property pProperty) {
		super(pOwningClass, pProperty);
	}

	@Override
	public boolean isMutable() {
		return true;
	}
	
	@Override
	public IPatternMatch toImmutable() {
		// Delegates to toImmutableMatch, which creates a new immutable copy holding the current field
		// values.
		return super.toImmutableMatch();
	}
	
	@Override
	public IQuerySpecification specification() {
		return super.querySpecification();
	}
}
