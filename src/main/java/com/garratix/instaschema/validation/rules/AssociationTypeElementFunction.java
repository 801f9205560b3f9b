/*
 * Element function for the DependencyClientTypeError rule: the annotation is attached to the
 * match's element.
 */
package com.garratix.instaschema.validation.rules;

import com.garratix.instaschema.matches.DependencySourceTypeErrorMatch;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.function.Function;

class AssociationTypeElementFunction implements Function {

	final AssociationTypeRuleFactory owner;

	AssociationTypeElementFunction(AssociationTypeRuleFactory owner) {
		this.owner = owner;
	}

	public Element toElement(final DependencySourceTypeErrorMatch it) {
		return it.getElement();
	}

	@Override
	public Object apply(Object __it) {
		// Casts the raw argument; anything but a DependencySourceTypeErrorMatch throws
		// ClassCastException.
		return toElement((DependencySourceTypeErrorMatch) __it);
	}
}
