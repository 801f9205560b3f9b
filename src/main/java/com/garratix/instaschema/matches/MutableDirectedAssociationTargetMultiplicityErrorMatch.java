/*
 * An editable version of the directed-association target multiplicity error match, holding the
 * association, the property and the two expected bounds. isMutable returns true, and the other two
 * overrides only call the superclass while narrowing their return types to the concrete match and
 * specification classes.
 */
package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import com.garratix.instaschema.matchers.DirectedAssociationTargetMultiplicityErrorQuerySpecification;

final class MutableDirectedAssociationTargetMultiplicityErrorMatch extends DirectedAssociationTargetMultiplicityErrorMatch {
	MutableDirectedAssociationTargetMultiplicityErrorMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		super(pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound);
	}
	
	public boolean isMutable() {
		return true;
	}
	
	public DirectedAssociationTargetMultiplicityErrorMatch toImmutable() {
		return super.toImmutable();
	}
	
	public DirectedAssociationTargetMultiplicityErrorQuerySpecification specification() {
		return super.specification();
	}
}
