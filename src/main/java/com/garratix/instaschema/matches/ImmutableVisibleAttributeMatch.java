/*
 * Match of the visible-attributes pattern that reports itself as immutable, so the base class's
 * set, setOwningClass and setProperty throw UnsupportedOperationException instead of changing the
 * class and property fields.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableVisibleAttributeMatch  extends VisibleAttributeMatch {

	ImmutableVisibleAttributeMatch(Class pOwningClass, Property pProperty){
		super(pOwningClass, pProperty);
	}

	/**
	 * Returning false also makes toImmutableMatch hand back this object rather than building a
	 * copy.
	 */
	@Override
	public boolean isMutable() {
		return false;
	}
	
	@Override
	public IPatternMatch toImmutable() {
		// Delegates to toImmutableMatch, which returns this same object because the match is already
		// immutable.
		return super.toImmutableMatch();
	}
	
	@Override
	public IQuerySpecification specification() {
		return super.querySpecification();
	}
}
