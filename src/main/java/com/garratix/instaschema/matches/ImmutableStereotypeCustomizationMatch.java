/*
 * Holds a stereotype-customization match that cannot change: isMutable returns false, so the
 * parent's set and setter methods throw UnsupportedOperationException, keeping hashCode and equals
 * stable.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class ImmutableStereotypeCustomizationMatch extends StereotypeCustomizationMatch {

	ImmutableStereotypeCustomizationMatch(Stereotype domainStereotype, com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customization,
			InstanceSpecification customizationStereotypeInstance) {
		super(domainStereotype, customization, customizationStereotypeInstance);
	}

	@Override
	public boolean isMutable() {

		return false;
	}

	@Override
	public IPatternMatch toImmutable() {
		// The parent's immutableCopy returns this when isMutable is false, so no new object is
		// made.
		return super.immutableCopy();
	}

	@Override
	public IQuerySpecification specification() {
		return super.querySpecification();
	}
}
