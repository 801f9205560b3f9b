/*
 * Picks the element of an InvalidContainmentMatch that annotations are attached to, which is the
 * match's element. The builder uses this same element both to add and to remove the annotation for
 * a match.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.InvalidContainmentMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class OntologyAttributeMultiplicityElementFunction implements Function<InvalidContainmentMatch, Element> {

	final OntologyAttributeMultiplicityRuleProvider owner;

	OntologyAttributeMultiplicityElementFunction(final OntologyAttributeMultiplicityRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Element getElement(final InvalidContainmentMatch it) {
		Element _element = it.getElement();
		return _element;
	}

	@Override
	public Element apply(final InvalidContainmentMatch it) {
		return getElement(it);
	}
}
