/*
 * Holds a customization match whose fields may be filled in or replaced, since isMutable answers
 * true and the CustomizationMatch setters then assign instead of throwing. newEmptyMatch and
 * newMutableMatch create this type for use as partial matcher input.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Mutable variant of {@link CustomizationMatch}.
 **/
final class MutableCustomizationMatch extends CustomizationMatch {
	MutableCustomizationMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization,
			final InstanceSpecification pCustomizationStereotypeInstance) {
		super(pCustomization, pCustomizationStereotypeInstance);
	}
	
	@Override
	public boolean isMutable() {
		return true;
	}
	
	/**
	 * Builds a fresh immutable copy through newMatch from the current fields, so later edits here
	 * do not reach it.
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
