/*
 * Mutable match over a customization stereotype, a customization class and an instance
 * specification, all handed to StereotypeCustomizationMatch; isMutable returns true, making this
 * the variant whose values are meant to be changed after construction.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

final class MutableStereotypeInstanceMatch extends StereotypeCustomizationMatch {
  MutableStereotypeInstanceMatch(final Stereotype pCustomizationStereotype, final Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
    super(pCustomizationStereotype, pCustomization, pCustomizationStereotypeInstance);
  }
  
  @Override
  public boolean isMutable() {
    return true;
  }

@Override
public IPatternMatch toImmutable() {
	// Delegates to immutableCopy in StereotypeCustomizationMatch, so later writes to this match
	// do not reach the result.
	return super.immutableCopy();
}

@Override
public IQuerySpecification specification() {
	// Answers with the base class querySpecification result rather than a specification of its
	// own.
	return super.querySpecification();
}
}
