/*
 * Picks the element that annotations for a DirectionalNatureMatch are attached to, which is the
 * match's association. The rule builder uses this element when adding an annotation and again when
 * removing one, so both calls work on the same element.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DirectionalNatureMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class MissingDirectionalNatureElementFunction implements Function<DirectionalNatureMatch, Element> {

	final MissingDirectionalNatureRuleProvider owner;

	MissingDirectionalNatureElementFunction(final MissingDirectionalNatureRuleProvider owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unused")
	public Element getElement(final DirectionalNatureMatch it) {
		Element _association = it.getAssociation();
		return _association;
	}

	@Override
	public Element apply(final DirectionalNatureMatch it) {
		return getElement(it);
	}
}
