/*
 * Picks the element of a DirectedAssociationTargetMultiplicityErrorMatch that its annotation is
 * attached to, which is the match's elem. The builder calls this function both when adding an
 * annotation and when removing one. Removal therefore targets the element the annotation was added
 * on.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectedAssociationTargetMultiplicityErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class OntologyAttributeMultiplicityAltElementFunction implements Function<DirectedAssociationTargetMultiplicityErrorMatch, Element> {

	final OntologyAttributeMultiplicityAltRuleProvider owner;

	OntologyAttributeMultiplicityAltElementFunction(final OntologyAttributeMultiplicityAltRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Element getElement(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		Element _elem = it.getElem();
		return _elem;
	}

	@Override
	public Element apply(final DirectedAssociationTargetMultiplicityErrorMatch it) {
		return getElement(it);
	}
}
