/*
 * Returns the element that a DirectedAssociationOwnerMultiplicityErrorMatch is attached to, read
 * from the match's elem value. Unlike the fix collector, it does not read the owner role.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationOwnerMultiplicityErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class ElementOwnerGetter implements Function {
	final OntologyAttributeMultiplicityExtraRuleProvider mainGroup;

	ElementOwnerGetter(OntologyAttributeMultiplicityExtraRuleProvider mainGroup) {
		this.mainGroup = mainGroup;
	}

	public Element getOwner(DirectedAssociationOwnerMultiplicityErrorMatch match) {
		// The value is returned as is, with no null check.
		return match.getElem();
	}

	@Override
	public Object apply(Object _transTarget) {
		return getOwner((DirectedAssociationOwnerMultiplicityErrorMatch) _transTarget);
	}
}
