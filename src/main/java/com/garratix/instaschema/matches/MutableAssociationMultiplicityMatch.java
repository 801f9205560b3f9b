package com.garratix.instaschema.matches;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Match variant whose isMutable() is true, so its fields can be set; toImmutable() gives a frozen
 * copy.
 */
final class MutableAssociationMultiplicityMatch extends DirectedAssociationTargetMultiplicityErrorMatch {
	MutableAssociationMultiplicityMatch(final Association pAssociation, final Property pProperty, final LiteralUnlimitedNatural pExpectedLowerBound, final LiteralUnlimitedNatural pExpectedUpperBound) {
		super(pAssociation, pProperty, pExpectedLowerBound, pExpectedUpperBound);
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
