/*
 * Holds a property-value-equals match that reports itself as mutable; toImmutable and
 * specification reuse the parent's immutableCopy and querySpecification.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutablePropertyValueEqualsMatch extends PropertyValueEqualsMatch {

	MutablePropertyValueEqualsMatch(NamedElement pProperty1Source, NamedElement pProperty2Source,
			Property pElement) {
		// A null in any slot leaves that parameter unbound when the match is used as matcher
		// input.
		super(pProperty1Source, pProperty2Source, pElement);
	}

	@Override
	public boolean isMutable() {
		return true;
	}

	@Override
	public IPatternMatch toImmutable() {
		return super.immutableCopy();
	}

	@Override
	public IQuerySpecification specification() {
		return super.querySpecification();
	}

}
