/*
 * Holds a customization match whose two fields cannot change, because isMutable answers false and
 * the inherited CustomizationMatch setters then throw UnsupportedOperationException.
 * CustomizationMatch.newMatch builds this type, which CustomizationMatcher uses to turn engine
 * tuples into results.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Immutable variant of {@link CustomizationMatch}.
 **/
final class ImmutableCustomizationMatch extends CustomizationMatch {
	ImmutableCustomizationMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization,
			final InstanceSpecification pCustomizationStereotypeInstance) {
		super(pCustomization, pCustomizationStereotypeInstance);
	}
	
	@Override
	public boolean isMutable() {
		return false;
	}
	
	/**
	 * With isMutable false, toImmutableMatch hands back this same object rather than a copy.
	 */
	@Override
	public IPatternMatch toImmutable() {
		return super.toImmutableMatch();
	}
	
	@Override
	public IQuerySpecification specification() {
		return super.getQuerySpecification();
	}
}
