/*
 * Picks the element that annotations for a MissingAttributeTagValueMatch are attached to, which is
 * the match's element class. The builder uses this element both to add and to remove a match's
 * annotation, so both operations act on one element.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.MissingAttributeTagValueMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class OntologyMissingAttributeElementFunction implements Function<MissingAttributeTagValueMatch, Element> {

	final OntologyMissingAttributeRuleProvider owner;

	OntologyMissingAttributeElementFunction(final OntologyMissingAttributeRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Element getElement(final MissingAttributeTagValueMatch it) {
		Element _elementClass = it.getElementClass();
		return _elementClass;
	}

	@Override
	public Element apply(final MissingAttributeTagValueMatch it) {
		return getElement(it);
	}
}
